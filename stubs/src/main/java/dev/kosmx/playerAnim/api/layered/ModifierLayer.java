// Stand-in for playerAnimator's ModifierLayer: a slot holding one replaceable animation.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;

public class ModifierLayer<T extends IAnimation> implements IAnimation {
    private T animation;

    public ModifierLayer() {
    }

    public ModifierLayer(T animation) {
        this.animation = animation;
    }

    public void setAnimation(T animation) {
        this.animation = animation;
    }

    public T getAnimation() {
        return animation;
    }

    @Override
    public boolean isActive() {
        return animation != null && animation.isActive();
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        // There is no modifier list and the animation applies directly, while playerAnimator goes
        // through the first modifier when one is set.
        return isActive() ? animation.get3DTransform(modelName, type, tickDelta, value0) : value0;
    }
}
