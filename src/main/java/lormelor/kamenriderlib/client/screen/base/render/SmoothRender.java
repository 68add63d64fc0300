/*
 * Draws Smooth entities with a GeckoLib model. Forge listeners first get a chance to show, hide or
 * rewrite the nameplate, and then the parent renderer draws the model.
 */
package lormelor.kamenriderlib.client.screen.base.render;

import com.mojang.blaze3d.vertex.PoseStack;

import lormelor.kamenriderlib.enity.Smooth;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class SmoothRender<T extends Smooth & IAnimatable> extends GeoEntityRenderer<T> {

    public SmoothRender(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager, modelProvider);
        // Clears the inherited shadow radius, so these entities cast no ground shadow.
        this.f_114477_ = 0;
    }

    @Override
    public void render(@NotNull T animatable, float yaw, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        RenderNameplateEvent renderNameTagEvent = new RenderNameplateEvent(animatable, animatable.m_5446_(), this, poseStack, bufferSource, packedLight, partialTick);
        MinecraftForge.EVENT_BUS.post(renderNameTagEvent);
        // DENY always hides the name, ALLOW always shows it, and any other result falls back to
        // shouldShowName.
        if (renderNameTagEvent.getResult() != Event.Result.DENY && (renderNameTagEvent.getResult() == Event.Result.ALLOW || this.shouldShowName(animatable))) {
            // Uses the event's content, so if a listener changed the text, the changed text is
            // what gets drawn.
            m_7649_(animatable, renderNameTagEvent.getContent(), poseStack, bufferSource, packedLight);
        }
        super.render(animatable, yaw, partialTick, poseStack, bufferSource, packedLight);
    }

    public void m_7392_(@NotNull Entity entity, float yaw, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        // Generic entry point from the entity render path. It assumes the entity is a Smooth and
        // forwards to the typed render above.
        render((T) (Smooth) entity, yaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
