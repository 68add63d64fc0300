/*
 * Carries a motion vector, as three doubles, plus a UUID. On receipt the client finds the player
 * with that UUID and applies the vector to it. The buffer order is x, y, z, then the UUID, and
 * both the buffer constructor and toBytes must keep that order.
 */
package lormelor.kamenriderlib.Network.stop;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class PlayerMoveAllPacket {
    private double x;
    private double y;
    private double z;

    private UUID uuid;
    /**
     * Passes the vector unchanged to the player's m_20256_.
     */
    public static void setDeltaMovement(Vec3 motion, Player player) {
        player.m_20256_(motion);
    }

    public PlayerMoveAllPacket(Vec3 vec3 , UUID uuid) {
        this.x = vec3.f_82479_;
        this.y = vec3.f_82480_;
        this.z = vec3.f_82481_;
        this.uuid = uuid;
    }
    public PlayerMoveAllPacket(FriendlyByteBuf buf) {
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.uuid = buf.m_130259_();
    }
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.m_130077_(this.uuid);
    }
    public boolean handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context c = context.get();
        c.enqueueWork(() -> {
            // If the lookup finds no player, the null check below drops the packet with no effect.
            final Player player = Minecraft.m_91087_().f_91073_.m_46003_(this.uuid);

            if (player != null) {
                setDeltaMovement(new Vec3(this.x, this.y, this.z), player);
            }

        });
        return true;
    }
}
