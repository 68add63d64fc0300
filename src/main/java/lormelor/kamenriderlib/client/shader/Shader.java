/*
 * Contract for a post-processing effect that PostShaderManage builds a chain for and runs each
 * frame while canUse is true.
 */
package lormelor.kamenriderlib.client.shader;

import net.minecraft.client.renderer.PostChain;
import net.minecraft.resources.ResourceLocation;

public interface Shader {
    String getName();

    ResourceLocation getShaderLocation();

    void onRenderTick(float partialTicks, int tick);

    boolean canUse();

    default PostChain current() {
        return PostShaderManage.postChains.get(this);
    }

}
