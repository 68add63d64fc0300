package lormelor.kamenriderlib.help;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import lormelor.kamenriderlib.Network.LibNewNet;
import lormelor.kamenriderlib.Network.stop.TickRateAll;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Time stop state, the stop and slow white lists and the tick rate. The state is static, one per
 * game process; the packets of Network.stop carry the server's changes to the clients.
 */
public class StopManager {
    private static boolean stop;
    private static UUID stopper;
    private static final Set<UUID> stopWhiteList = new HashSet<>();
    private static final Set<UUID> slowWhiteList = new HashSet<>();

    /**
     * The player who stopped time (null for none) goes on moving while it is stopped.
     */
    public static void setStop(boolean stop, Player player) {
        StopManager.stop = stop;
        stopper = player == null ? null : player.m_142081_();
    }

    public static boolean getStop() {
        return stop;
    }

    public static boolean canEntityBeStop(Entity entity) {
        return !entity.m_142081_().equals(stopper) && !stopWhiteList.contains(entity.m_142081_());
    }

    public static boolean canEntityDisBeSlow(Entity entity) {
        return slowWhiteList.contains(entity.m_142081_());
    }

    public static void addToStopWhiteList(UUID uuid) {
        stopWhiteList.add(uuid);
    }

    public static void removeFromStopWhiteList(UUID uuid) {
        stopWhiteList.remove(uuid);
    }

    public static void addToSlowWhiteList(UUID uuid) {
        slowWhiteList.add(uuid);
    }

    public static void removeFromSlowWhiteList(UUID uuid) {
        slowWhiteList.remove(uuid);
    }

    /**
     * On the server the rate goes to that player's client; on a client it applies to its own player
     * only, as the milliseconds of one game tick (20 ticks a second is the normal 50 ms).
     */
    public static void setTickRate(Player player, float tickRate) {
        if (player instanceof ServerPlayer serverPlayer) {
            LibNewNet.sendToPlayer(new TickRateAll((int) tickRate, player.m_142081_()), serverPlayer);
        } else if (player != null && player == Minecraft.m_91087_().f_91074_) {
            Minecraft.m_91087_().f_90991_.f_92521_ = 1000.0F / tickRate;
        }
    }
}
