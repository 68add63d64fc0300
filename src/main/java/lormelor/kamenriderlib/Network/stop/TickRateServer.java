/*
 * Relays an int tick value and a UUID from a client to the server. The server answers the sending
 * player with a TickRateAll packet holding the same two values and applies nothing itself.
 */
package lormelor.kamenriderlib.Network.stop;

import java.util.UUID;
import java.util.function.Supplier;

import lormelor.kamenriderlib.Network.LibNewNet;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class TickRateServer {

    private int tick;

    private UUID uuid;



    public TickRateServer(int tick,UUID uuid) {
        this.tick = tick;
        this.uuid = uuid;
    }

    /**
     * Reads the int before the UUID, which is the order toBytes writes them.
     */
    public TickRateServer(FriendlyByteBuf buf) {
        this.tick = buf.readInt();
        this.uuid = buf.m_130259_();
    }


    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.tick);
        buf.m_130077_(this.uuid);
    }
    public boolean handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context c = context.get();
        c.enqueueWork(() -> {
            LibNewNet.sendToPlayer(new TickRateAll(this.tick,this.uuid), c.getSender());
        });
        return true;
    }
}
