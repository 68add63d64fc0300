/*
 * Mixin on GameRenderer that hooks the custom post-processing shaders into vanilla rendering. The
 * shaders are drawn after each level render, and their buffers are resized whenever the game
 * window is resized.
 */
package lormelor.kamenriderlib.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import lormelor.kamenriderlib.client.shader.PostShaderManage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.PostChain;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {
    @Shadow private PostChain f_109050_;
    @Shadow private int f_109065_;

    @Shadow public abstract Minecraft m_172797_();

    @Inject(method = "renderLevel", at = @At("TAIL"))
    public void renderLevelTail(float pPartialTicks, long pNanoTime, PoseStack pPoseStack, CallbackInfo ci){
        // Runs after the vanilla level has been drawn, passing the frame's partial ticks and the
        // shadowed f_109065_ counter.
        PostShaderManage.INSTANCE.renderShaders(pPartialTicks, f_109065_);
    }

    @Inject(method = "resize", at = @At("HEAD"))
    public void resize(int width, int height, CallbackInfo callbackInfo) {
        // Injected at HEAD, so every registered chain's current() is resized to the new width and
        // height before vanilla handles the resize.
        PostShaderManage.postChains.keySet().forEach((effect) -> {
            effect.current().m_110025_(width, height);
        });
    }
}
