/*
 * Maps an effect entity to its geometry, texture and animation files, all built from the mod
 * namespace and id given to the constructor. The animatable argument is ignored, so every entity
 * using one model shares the same three files.
 */
package lormelor.kamenriderlib.client.model;

import lormelor.kamenriderlib.enity.AnimationEffect;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FastEffectModel<A extends AnimationEffect> extends GeoModel<A> {
    private String id;
    private String modid;

    public FastEffectModel(String modid, String id){

        this.id = id;
        this.modid = modid;
    }

    @Override
    public ResourceLocation getModelResource(A animatable) {
        // With modid "abc" and id "kick" this gives abc:geo/entity_effect/kick.geo.json, and the
        // texture and animation paths follow the same pattern.
        return new ResourceLocation(modid, "geo/entity_effect/" + id + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(A animatable) {
        return new ResourceLocation(modid, "textures/entity_effect/" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(A animatable) {
        return new ResourceLocation(modid, "animations/entity_effect/" + id + ".animation.json");
    }

}
