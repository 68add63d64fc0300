/*
 * Base for post-processing effects. The constructor resolves the effect through KamenriderLib.id,
 * builds a PostChain for it, and sizes that chain to the main render target. On each render, every
 * pass goes to the subclass's setUniform first, and only then is the chain processed with
 * tickDelta. This order puts the frame's uniform values in place before the passes run.
 */
package lormelor.kamenriderlib.Cli.screen;

import java.io.IOException;

import lormelor.kamenriderlib.KamenriderLib;
import lormelor.kamenriderlib.mixin.PostChainAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.resources.ResourceLocation;

public abstract class ShaderBase {

    public final Minecraft client;
    public final PostChain shader;
    private final ResourceLocation shaderLocation;
    /**
     * Starts false; no code here sets it, though subclasses such as DesaturateShader clear it.
     */
    public boolean active;

    public ShaderBase(String shaderLocation, Minecraft client) throws IOException {
        this.client = client;
        this.shaderLocation = KamenriderLib.id(shaderLocation);
        this.shader = new PostChain(client.f_90987_, client.m_91098_(), client.m_91385_(), this.shaderLocation);
        // Sized to the main render target's view width and height at construction time.
        this.shader.m_110025_(client.m_91385_().f_83917_, client.m_91385_().f_83918_);
    }

    public PostChain getShader() {
        return shader;
    }

    public ResourceLocation getShaderLocation() {
        return shaderLocation;
    }

    public void render(float tickDelta, boolean render) {
        ((PostChainAccessor) shader).getPasses().forEach(pass -> this.setUniform(pass, tickDelta, render));
        shader.m_110023_(tickDelta);
    }

    public abstract void setUniform(PostPass pass, float tickDelta, boolean render);

}
