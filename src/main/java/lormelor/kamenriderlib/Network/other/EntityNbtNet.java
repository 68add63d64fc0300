/*
 * Carries an entity id and a whole NBT tag to the client, where the tag becomes that entity's
 * persistent data. toBytes writes the int and then the tag, and the buffer constructor reads them
 * back in that same order.
 */
package lormelor.kamenriderlib.Network.other;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class EntityNbtNet {

    private final int id;
    private final CompoundTag nbt;

    public EntityNbtNet(final int id, final CompoundTag nbt) {
        this.id = id;
        this.nbt = nbt;
    }

    public EntityNbtNet(final FriendlyByteBuf packet) {
        this.id = packet.readInt();
        this.nbt = packet.m_130260_();
    }

    public void toBytes(final FriendlyByteBuf packet) {
        packet.writeInt(this.id);
        packet.m_130079_(this.nbt);
    }

    public boolean handle(final Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> {
            Minecraft instance = Minecraft.m_91087_();
            // Nothing happens if no world is loaded or the id is not found in it.
            if (instance.f_91073_ != null) {
                Entity entity = instance.f_91073_.m_6815_(this.id);
                if (entity != null) {
                    // Swaps in the received tag object as a whole, so keys the client had but the
                    // sender lacked are gone rather than merged.
                    entity.persistentData = this.nbt;
                }
            }
        });
        return true;
    }
}
