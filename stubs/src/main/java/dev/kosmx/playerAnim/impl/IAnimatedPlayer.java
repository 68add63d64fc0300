// Stand-in for playerAnimator's IAnimatedPlayer: a player carrying an animation stack.
package dev.kosmx.playerAnim.impl;

import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.core.impl.AnimationProcessor;

public interface IAnimatedPlayer {
    AnimationStack getAnimationStack();

    AnimationProcessor playerAnimator_getAnimation();
}
