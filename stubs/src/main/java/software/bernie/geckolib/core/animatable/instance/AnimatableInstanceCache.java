// Stand-in for GeckoLib's AnimatableInstanceCache: made for one animatable.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public record AnimatableInstanceCache(GeoAnimatable animatable) {
    public GeoAnimatable getAnimatable() {
        return animatable;
    }
}
