package lormelor.kamenriderlib.client.animation;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

public class Animations {
    /**
     * The layer plays the animation from its start; a null animation clears the layer.
     */
    public static void playAnimation(KeyframeAnimation animation, ModifierLayer<IAnimation> layer) {
        layer.setAnimation(animation == null ? null : new KeyframeAnimationPlayer(animation));
    }
}
