/*
 * Packet whose only payload is one UUID; the decoding constructor reads what encode writes.
 */
package lormelor.kamenriderlib.Network.stop;

import java.util.UUID;
import java.util.function.Supplier;

import lormelor.kamenriderlib.help.StopManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: adds the UUID to the client's slow white list.
 */
public class AddToSlowNet {

    private final UUID uuid;

    public AddToSlowNet(UUID uuid) {
        this.uuid = uuid;
    }

    public AddToSlowNet(FriendlyByteBuf buffer) {
        this.uuid = buffer.m_130259_();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130077_(uuid);
    }

    /**
     * The set change runs on the main thread through enqueueWork. Adding a UUID that is already
     * present leaves the set unchanged.
     */
    public boolean handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> StopManager.addToSlowWhiteList(uuid));
        return true;
    }
}
