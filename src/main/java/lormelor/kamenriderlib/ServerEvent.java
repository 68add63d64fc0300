/*
 * On each player login, switches the player's canRender variable on if it is off and then syncs
 * the player variables; a player already set to true triggers no sync.
 */
package lormelor.kamenriderlib;

import lormelor.kamenriderlib.Network.PlayerValueBase;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ServerEvent {
    @SubscribeEvent
    public static void joinGame(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        if (!PlayerValueBase.getPlayerVar(player).canRender) {
            PlayerValueBase.getPlayerVar(player).canRender = true;
            PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
        }
    }
}
