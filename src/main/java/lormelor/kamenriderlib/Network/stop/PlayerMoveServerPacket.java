/*
 * Carries a motion vector as three doubles plus a UUID, written and read in the order x, y, z,
 * UUID.
 */
package lormelor.kamenriderlib.Network.stop;

import java.util.UUID;
import java.util.function.Supplier;

import lormelor.kamenriderlib.Network.LibNewNet;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: the motion goes back to the sender's client as a PlayerMoveAllPacket.
 */
public class PlayerMoveServerPacket {
    private final double x;
    private final double y;
    private final double z;

    private final UUID uuid;

    /**
     * Only the three components are kept, so the handler builds a new Vec3 from them.
     */
    public PlayerMoveServerPacket(Vec3 vec3, UUID uuid) {
        this.x = vec3.f_82479_;
        this.y = vec3.f_82480_;
        this.z = vec3.f_82481_;
        this.uuid = uuid;
    }

    public PlayerMoveServerPacket(FriendlyByteBuf buf) {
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
            // The reply goes only to the ServerPlayer that sent this packet, found through
            // getSender. The UUID is passed on as received rather than taken from the sender.
            LibNewNet.sendToPlayer(new PlayerMoveAllPacket(new Vec3(this.x, this.y, this.z), this.uuid), c.getSender());
        });
        return true;
    }
}
