// Stand-in for the game's PostChain: loads a post-effect chain's JSON into its passes.
package net.minecraft.client.renderer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.shaders.Uniform;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import lormelor.kamenriderlib.mixin.PostChainAccessor;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

// In the game a mixin adds PostChainAccessor; the stand-in implements it itself.
public class PostChain implements AutoCloseable, PostChainAccessor {
    public final List<PostPass> f_110009_ = new ArrayList<>();
    public int width;
    public int height;
    public int framesProcessed;

    /**
     * Reads only pass names and uniforms; the game also loads targets and each pass's shader
     * program.
     */
    public PostChain(TextureManager textureManager, ResourceManager resourceManager, RenderTarget mainTarget,
            ResourceLocation location) throws IOException, JsonSyntaxException {
        try (Reader reader = resourceManager.openAsReader(location)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement p : root.getAsJsonArray("passes")) {
                JsonObject pass = p.getAsJsonObject();
                EffectInstance effect = new EffectInstance();
                if (pass.has("uniforms")) {
                    for (JsonElement u : pass.getAsJsonArray("uniforms")) {
                        JsonObject uniform = u.getAsJsonObject();
                        JsonArray values = uniform.getAsJsonArray("values");
                        float[] floats = new float[values.size()];
                        for (int i = 0; i < floats.length; i++) {
                            floats[i] = values.get(i).getAsFloat();
                        }
                        effect.addUniform(new Uniform(uniform.get("name").getAsString(), floats));
                    }
                }
                f_110009_.add(new PostPass(pass.get("name").getAsString(), effect));
            }
        } catch (RuntimeException e) { // malformed JSON, or no "passes" array
            throw new JsonSyntaxException("Bad post chain " + location, e);
        }
    }

    @Override
    public List<PostPass> getPasses() {
        return f_110009_;
    }

    /**
     * Only records the size; the game resizes targets and passes.
     */
    public void m_110025_(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Only counts frames; the game runs every pass here.
     */
    public void m_110023_(float partialTick) {
        framesProcessed++;
    }

    /**
     * Frees nothing, unlike the game.
     */
    @Override
    public void close() {
    }
}
