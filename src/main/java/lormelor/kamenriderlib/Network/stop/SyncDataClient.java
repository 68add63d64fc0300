/*
 * Uses the same wire format and handling as StopTimeAll: a boolean, then a UUID. The client looks
 * up the Player for the UUID and passes the flag to StopManager.setStop, deferred to the main
 * thread through enqueueWork.
 */
package lormelor.kamenriderlib.Network.stop;

import java.util.UUID;
import java.util.function.Supplier;

import lormelor.kamenriderlib.help.StopManager;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SyncDataClient {
    private boolean stop;

    private UUID uuid;
    /**
     * An instance method that only forwards its arguments to the static StopManager.setStop; it
     * reads no packet state itself.
     */
    public void stopD(boolean stop, Player player) {
        StopManager.setStop(stop,player);
    }

    public SyncDataClient(boolean stop,UUID uuid) {
        this.stop = stop;
        this.uuid = uuid;
    }

    public SyncDataClient(FriendlyByteBuf buf) {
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
            final Player player = Minecraft.m_91087_().f_91073_.m_46003_(this.uuid);
            stopD(this.stop, player);

        });
        return true;
    }
}
