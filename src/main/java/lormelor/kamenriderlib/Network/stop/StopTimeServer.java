/*
 * Client-to-server half of the stop-flag exchange. The server does not apply the flag itself. It
 * wraps the same boolean and UUID in a StopTimeAll packet and sends that back to the sender only.
 */
package lormelor.kamenriderlib.Network.stop;

import java.util.UUID;
import java.util.function.Supplier;

import lormelor.kamenriderlib.Network.LibNewNet;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class StopTimeServer {
    private final boolean stop;

    private final UUID uuid;


    public StopTimeServer(boolean stop,UUID uuid) {
        this.stop = stop;
        this.uuid = uuid;
    }

    /**
     * The field order must match toBytes: the boolean first, then the UUID.
     */
    public StopTimeServer(FriendlyByteBuf buf) {
        this.stop = buf.readBoolean();
        this.uuid = buf.m_130259_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(stop);
        buf.m_130077_(this.uuid);
    }

    public boolean handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context c = context.get();
        c.enqueueWork(() -> {
            LibNewNet.sendToPlayer(new StopTimeAll(this.stop,this.uuid), c.getSender());
        });
        return true;
    }
}
