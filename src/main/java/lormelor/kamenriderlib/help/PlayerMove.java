/*
 * Helpers that ask the server to move a player. They send a PlayerMoveServerPacket with the vector
 * and the player's m_142081_ value instead of changing the player's motion locally.
 */
package lormelor.kamenriderlib.help;

import lormelor.kamenriderlib.Network.LibNewNet;
import lormelor.kamenriderlib.Network.stop.PlayerMoveServerPacket;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class PlayerMove {
    public static void DeltaMove(Player player, double x, double y, double z) {
        LibNewNet.sendToServer(new PlayerMoveServerPacket(new Vec3(x, y, z),player.m_142081_()));
    }

    public static void DeltaMove(Player player, Vec3 vector) {
        LibNewNet.sendToServer(new PlayerMoveServerPacket(vector , player.m_142081_()));
    }
}
