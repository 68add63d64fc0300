/*
 * Carries one UUID from a client to the server. Handling does nothing on the server except reply
 * to the sending player with an AddToListNet packet that holds the same UUID.
 */
package lormelor.kamenriderlib.Network.stop;

import java.util.UUID;
import java.util.function.Supplier;

import lormelor.kamenriderlib.Network.LibNewNet;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class AddToListServerNet {

    private final UUID uuid;



    public AddToListServerNet(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Decoding reads exactly the one UUID that encode writes.
     */
    public AddToListServerNet(FriendlyByteBuf buffer) {
        this.uuid = buffer.m_130259_();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130077_(uuid);
    }

    public boolean handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            // Work that needs to be thread safe (most work)
            LibNewNet.sendToPlayer(new AddToListNet(uuid), context.get().getSender());
        });
        return true;
    }


}
