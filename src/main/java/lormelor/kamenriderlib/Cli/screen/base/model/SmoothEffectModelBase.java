/*
 * GeckoLib model for Smooth entities. It builds all three locations from modId and id and ignores
 * the entity. The files sit under folders named "smooth.effect", dot included, so id "wave" gives
 * animations/smooth.effect/wave.animation.json.
 */
package lormelor.kamenriderlib.Cli.screen.base.model;

import lormelor.kamenriderlib.enity.Smooth;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SmoothEffectModelBase<S extends Smooth> extends AnimatedGeoModel<S> {

	private final String modId;
	private final String id;

	public SmoothEffectModelBase(String modId, String id) {
		super();
		this.modId = modId;
		this.id = id;
	}

	@Override
	public ResourceLocation getAnimationFileLocation(S entity) {
		return new ResourceLocation(this.modId, "animations/smooth.effect/" + this.id + ".animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(S entity) {
		return new ResourceLocation(this.modId, "geo/smooth.effect/" + this.id + ".geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(S entity) {
		return new ResourceLocation(this.modId, "textures/smooth.effect/" + this.id + ".png");
	}
}
