/*
 * Client-side store of two player animation layers per player, kept in weak maps so the entries
 * follow the player objects.
 */
package lormelor.kamenriderlib.client.animation;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gives every player on the client two animation layers, the other layer above the main one.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class Animator {
    public static final Map<AbstractClientPlayer, ModifierLayer<IAnimation>> animationData = new WeakHashMap<>();
    public static final Map<AbstractClientPlayer, ModifierLayer<IAnimation>> otherAnimationData = new WeakHashMap<>();

    /**
     * Runs only when the level's f_46443_ flag is set and the entity is an AbstractClientPlayer.
     * Each call makes a fresh pair of layers and replaces the map entries, so the maps hold the
     * newest layers. The priorities 1000 and 2000 fix the layer order as main, then other.
     */
    @SubscribeEvent
    public static void onPlayerJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_ && event.getEntity() instanceof AbstractClientPlayer player) {
            ModifierLayer<IAnimation> layer = new ModifierLayer<>();
            ModifierLayer<IAnimation> otherLayer = new ModifierLayer<>();
            animationData.put(player, layer);
            otherAnimationData.put(player, otherLayer);
            PlayerAnimationAccess.getPlayerAnimLayer(player).addAnimLayer(1000, layer);
            PlayerAnimationAccess.getPlayerAnimLayer(player).addAnimLayer(2000, otherLayer);
        }
    }
}
