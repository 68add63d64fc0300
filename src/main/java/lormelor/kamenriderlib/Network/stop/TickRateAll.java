/*
 * Packet of a tick rate and a player UUID, written as an int followed by the UUID.
 */
package lormelor.kamenriderlib.Network.stop;

import java.util.UUID;
import java.util.function.Supplier;

import lormelor.kamenriderlib.help.StopManager;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the client's player of that UUID runs at tick ticks a second.
 */
public class TickRateAll {

    private final int tick;

    private final UUID uuid;

    public TickRateAll(int tick, UUID uuid) {
        this.tick = tick;
        this.uuid = uuid;
    }

    public TickRateAll(FriendlyByteBuf buf) {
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
            // The client level looks the player up by UUID, and StopManager applies the rate only
            // if that is the client's own player; a null player changes nothing. A rate of 10
            // gives 1000/10 = 100 ms per tick.
            StopManager.setTickRate(Minecraft.m_91087_().f_91073_.m_46003_(this.uuid), this.tick);
        });
        return true;
    }
}
