/*
 * GeckoLib model for Smooth entities whose three resource paths depend only on the mod id and id
 * given at construction, never on the entity.
 */
package lormelor.kamenriderlib.client.screen.base.model;

import lormelor.kamenriderlib.enity.Smooth;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SmoothEffectModelBase<S extends Smooth> extends AnimatedGeoModel<S> {

    private final String modId;
    private final String id;

    public SmoothEffectModelBase(String modId, String id) {
        this.modId = modId;
        this.id = id;
    }

    @Override
    public ResourceLocation getAnimationFileLocation(S entity) {
        // Files sit in a folder named smooth.effect, so id "wave" under mod "demo" resolves to
        // demo:animations/smooth.effect/wave.animation.json.
        return new ResourceLocation(modId, "animations/smooth.effect/" + id + ".animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(S entity) {
        return new ResourceLocation(modId, "geo/smooth.effect/" + id + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(S entity) {
        return new ResourceLocation(modId, "textures/smooth.effect/" + id + ".png");
    }
}
