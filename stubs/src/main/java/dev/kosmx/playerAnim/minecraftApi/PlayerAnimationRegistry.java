// Stand-in for playerAnimator's PlayerAnimationRegistry: loaded animations by id.
package dev.kosmx.playerAnim.minecraftApi;

import java.util.HashMap;
import java.util.Map;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationRegistry {
    /**
     * Nothing fills this map here, while playerAnimator loads it from resource files on reload.
     */
    public static final Map<ResourceLocation, KeyframeAnimation> animations = new HashMap<>();

    public static KeyframeAnimation getAnimation(ResourceLocation id) {
        return animations.get(id);
    }
}
