/*
 * Owns one PostChain per registered Shader, rebuilding them all on resource reload and running the
 * usable ones each frame. initShader fills the static postChains map, which Shader.current and
 * PostHelp read to set uniforms. renderShaders walks the registry, skips effects without a chain,
 * resizes chains when the window has changed, and processes them, keeping the last seen window
 * size between calls.
 */
package lormelor.kamenriderlib.client.shader;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@OnlyIn(Dist.CLIENT)
public class PostShaderManage implements ResourceManagerReloadListener {

    /**
     * Built when the class loads, so the Minecraft instance must already exist at that point.
     */
    public static final PostShaderManage INSTANCE = new PostShaderManage(Minecraft.m_91087_());

    public static List<Entity> currentCLEntities = new ArrayList<>();

    public static HashMap<Shader, PostChain> postChains = new HashMap<>();

    private final Minecraft minecraft;
    private final Logger LOGGER = LogManager.getLogger();

    /**
     * Both start at zero, so the first render call resizes every chain to the window.
     */
    private int prevWidth;
    private int prevHeight;

    public PostShaderManage(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void renderShaders(float partialTicks, int tick) {
        if (this.minecraft.f_91073_ != null && minecraft.f_91074_ != null) {
            PostHelp.getData().values().stream().filter(Shader::canUse).forEach(effect ->
            {
                PostChain postChain = postChains.get(effect);
                if (postChain != null) {
                    // Compared for each effect against the sizes stored at the end of the last
                    // call, so after a change from 854x480 to 1280x720 every chain is resized
                    // within that same call.
                    if (this.prevWidth != this.minecraft.m_91268_().m_85441_() || this.prevHeight != this.minecraft.m_91268_().m_85442_()) {
                        postChain.m_110025_(this.minecraft.m_91268_().m_85441_(), this.minecraft.m_91268_().m_85442_());
                    }
                    // Runs before processing, so uniforms the effect sets this tick reach the
                    // chain.
                    effect.onRenderTick(partialTicks, tick);
                    postChain.m_110023_(partialTicks);
                    this.minecraft.m_91385_().m_83947_(false);
                }
            });
            this.minecraft.m_91307_().m_7238_();
        }
        this.prevWidth = this.minecraft.m_91268_().m_85441_();
        this.prevHeight = this.minecraft.m_91268_().m_85442_();
    }

    public void initShader(ResourceManager manager) {
        // Old chains are closed and the map emptied first, so none outlive a reload.
        postChains.values().forEach(postChain -> {
            if (postChain != null) {
                postChain.close();
            }
        });
        postChains.clear();
        PostHelp.getData().values().forEach(effect ->
        {
            try {
                PostChain postChain = new PostChain(minecraft.m_91097_(), manager, minecraft.m_91385_(), effect.getShaderLocation());
                postChain.m_110025_(this.minecraft.m_91268_().m_85441_(), this.minecraft.m_91268_().m_85442_());
                postChains.put(effect, postChain);
            } catch (JsonSyntaxException parseException) {
                LOGGER.warn("Failed to parse shader: {}", effect.getShaderLocation(), parseException);
            } catch (IOException loadException) {
                LOGGER.warn("Failed to load shader: {}", effect.getShaderLocation(), loadException);
            }
        });
    }

    @Override
    public void m_6213_(ResourceManager resourceManager) {
        initShader(resourceManager);
    }
}
