// Stand-in for the game's AbstractClientPlayer: a player on the client, with its playerAnimator stack.
package net.minecraft.client.player;

import dev.kosmx.playerAnim.core.impl.AnimationProcessor;
import dev.kosmx.playerAnim.impl.IAnimatedPlayer;
import dev.kosmx.playerAnim.api.layered.AnimationStack;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/**
 * In the game playerAnimator's mixin adds these; this stub declares them itself.
 */
public class AbstractClientPlayer extends Player implements IAnimatedPlayer {
    private final AnimationStack animationStack = new AnimationStack();
    private final AnimationProcessor animationProcessor = new AnimationProcessor(animationStack);

    public AbstractClientPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    @Override
    public AnimationStack getAnimationStack() {
        return animationStack;
    }

    @Override
    public AnimationProcessor playerAnimator_getAnimation() {
        return animationProcessor;
    }
}
