/*
 * GeckoLib model for an armor item that builds its animation, geometry and texture paths from a
 * fixed mod id and model id, ignoring the item passed in.
 */
package lormelor.kamenriderlib.client.screen.base.model;

import lormelor.kamenriderlib.items.ArmorItemBase;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ArmorModelBase<A extends ArmorItemBase & IAnimatable> extends AnimatedGeoModel<A> {

    private final String modId;
    private final String id;

    public ArmorModelBase(String modId, String id) {
        this.modId = modId;
        this.id = id;
    }

    @Override
    public ResourceLocation getAnimationFileLocation(A object) {
        // For mod id "demo" and id "belt" this gives demo:animations/armor/belt.animation.json,
        // and the other two paths follow the same pattern.
        return new ResourceLocation(modId, "animations/armor/" + id + ".animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(A object) {
        return new ResourceLocation(modId, "geo/armor/" + id + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(A object) {
        return new ResourceLocation(modId, "textures/armor/" + id + ".png");
    }
}
