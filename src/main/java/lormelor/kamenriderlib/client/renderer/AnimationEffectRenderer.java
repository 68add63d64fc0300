/*
 * Renders AnimationEffect entities through GeckoLib with a FastEffectModel built from the given
 * mod namespace and id, turning the model to follow the entity's yaw.
 */
package lormelor.kamenriderlib.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import lormelor.kamenriderlib.client.model.FastEffectModel;
import lormelor.kamenriderlib.enity.AnimationEffect;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.Mth;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AnimationEffectRenderer<A extends AnimationEffect> extends GeoEntityRenderer<A> {
    public AnimationEffectRenderer(EntityRendererProvider.Context renderManager,String modid, String id) {
        super(renderManager,new FastEffectModel<>(modid,id));
    }
    @Override
    protected void applyRotations(A animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        // Blends f_19859_ toward the current m_146908_ value by the partial tick; a null
        // animatable gives 0.
        float lerpBodyRot = animatable == null ? 0.0F : Mth.m_14189_(partialTick, animatable.f_19859_, animatable.m_146908_());
        // Replaces the parent rotation step with one turn of 180 minus that value, so 30 gives
        // 150; super is not called, so no other rotation is applied.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - lerpBodyRot));
    }

}
