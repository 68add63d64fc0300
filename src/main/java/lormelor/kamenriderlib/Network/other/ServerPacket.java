/*
 * Relays a client's request to animate its own player. The server checks the request against the
 * sender and rebroadcasts it as an AllPacket to that player and to each client tracking it.
 */
package lormelor.kamenriderlib.Network.other;

import java.util.function.Supplier;

import lormelor.kamenriderlib.Network.LibNewNet;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ServerPacket {
    private final boolean isOtherLayer;
    private final String animId;
    private final String modid;
    private final int playerId;

    public ServerPacket(boolean isOtherLayer,String animId, String modId, int playerId) {
        this.isOtherLayer=isOtherLayer;
        this.animId = animId;
        this.modid = modId;
        this.playerId = playerId;
    }

    /**
     * The field order here is flag, animId, modid, id, unlike AllPacket's order; each class only
     * has to match its own toBytes.
     */
    public ServerPacket(FriendlyByteBuf buf) {
        this.isOtherLayer=buf.readBoolean();
        this.animId = buf.m_130277_();
        this.modid = buf.m_130277_();
        this.playerId = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(this.isOtherLayer);
        buf.m_130070_(this.animId);
        buf.m_130070_(this.modid);
        buf.writeInt(this.playerId);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            // Relays only when the sender exists and its m_19879_ value equals playerId, so a
            // request naming any other id is dropped.
            if (sender != null && sender.m_19879_() == playerId) {
                LibNewNet.sendToPlayersNearbyAndSelf(new AllPacket(isOtherLayer,playerId,animId,modid), sender);
            }
        });
        return true;
    }
}
