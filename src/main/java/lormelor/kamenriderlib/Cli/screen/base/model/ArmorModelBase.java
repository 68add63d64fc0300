/*
 * GeckoLib model for armor items. It builds the animation, geometry and texture locations from
 * modId and id alone and ignores the item passed in. For example, modId "example" with id "suit"
 * gives example:geo/armor/suit.geo.json, example:animations/armor/suit.animation.json and
 * example:textures/armor/suit.png.
 */
package lormelor.kamenriderlib.Cli.screen.base.model;

import lormelor.kamenriderlib.items.ArmorItemBase;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ArmorModelBase<A extends ArmorItemBase & IAnimatable> extends AnimatedGeoModel<A> {

	private final String modId;
	private final String id;

	public ArmorModelBase(String modId, String id) {
		super();
		this.modId = modId;
		this.id = id;
	}

	@Override
	public ResourceLocation getAnimationFileLocation(A object) {
		return new ResourceLocation(this.modId, "animations/armor/" + this.id + ".animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(A object) {
		return new ResourceLocation(this.modId, "geo/armor/" + this.id + ".geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(A object) {
		return new ResourceLocation(this.modId, "textures/armor/" + this.id + ".png");
	}
}
