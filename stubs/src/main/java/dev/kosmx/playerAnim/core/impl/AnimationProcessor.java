// Stand-in for playerAnimator's AnimationProcessor: asks a player's animation for part transforms.
package dev.kosmx.playerAnim.core.impl;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.core.util.Vec3f;

public class AnimationProcessor {
    private final IAnimation animation;

    public AnimationProcessor(IAnimation animation) {
        this.animation = animation;
    }

    public boolean isActive() {
        return animation.isActive();
    }

    public Vec3f get3DTransform(String modelName, TransformType type, Vec3f value0) {
        // Fixed tick delta 0; playerAnimator passes the current frame's delta.
        return animation.get3DTransform(modelName, type, 0, value0);
    }
}
