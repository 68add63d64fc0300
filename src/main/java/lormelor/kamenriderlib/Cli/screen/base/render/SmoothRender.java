/*
 * GeckoLib renderer for Smooth entities. It posts a Forge RenderNameplateEvent so listeners can
 * decide whether a nameplate is drawn and what it says. It then draws the animated model through
 * GeoEntityRenderer.
 */
package lormelor.kamenriderlib.Cli.screen.base.render;

import com.mojang.blaze3d.vertex.PoseStack;

import lormelor.kamenriderlib.enity.Smooth;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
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
		this.f_114477_ = 0;
	}

	@Override
	public void render(@NotNull T animatable, float yaw, float partialTick, @NotNull PoseStack poseStack,
			@NotNull MultiBufferSource bufferSource, int packedLight) {
		RenderNameplateEvent renderNameTagEvent = new RenderNameplateEvent(animatable, animatable.m_5446_(), this,
				poseStack, bufferSource, packedLight, partialTick);
		MinecraftForge.EVENT_BUS.post(renderNameTagEvent);
		// DENY suppresses the nameplate and ALLOW forces it; any other result falls back to
		// shouldShowName.
		if (renderNameTagEvent.getResult() != Event.Result.DENY
				&& (renderNameTagEvent.getResult() == Event.Result.ALLOW || this.shouldShowName(animatable))) {
			// Uses the event's content rather than m_5446_ directly, so text changed by a listener
			// is what appears.
			this.m_7649_(animatable, renderNameTagEvent.getContent(), poseStack, bufferSource, packedLight);
		}

		// The model is drawn whatever the nameplate outcome.
		super.render(animatable, yaw, partialTick, poseStack, bufferSource, packedLight);
	}
}
