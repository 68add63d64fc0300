/*
 * Message that sets the tag of an equipment stack on a client-side entity. It is written as entity
 * id, slot ordinal and tag, read back in that same order, and applied on the client's main thread.
 */
package lormelor.kamenriderlib.Network.other;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries a tag to the client, where it replaces the tag of the stack in one equipment slot of a
 * living entity: the item counterpart of EntityNbtNet.
 */
public class ItemNbtNet {

    private final int entityId;
    private final EquipmentSlot slot;
    private final CompoundTag nbt;

    public ItemNbtNet(final int entityId, final EquipmentSlot slot, final CompoundTag nbt) {
        this.entityId = entityId;
        this.slot = slot;
        this.nbt = nbt;
    }

    public ItemNbtNet(final FriendlyByteBuf packet) {
        this.entityId = packet.readInt();
        // Both sides must share the same EquipmentSlot order, because an ordinal outside values()
        // throws when it is indexed.
        this.slot = EquipmentSlot.values()[packet.readInt()];
        this.nbt = packet.m_130260_();
    }

    public void toBytes(final FriendlyByteBuf packet) {
        packet.writeInt(this.entityId);
        packet.writeInt(this.slot.ordinal());
        packet.m_130079_(this.nbt);
    }

    public boolean handle(final Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> {
            Minecraft instance = Minecraft.m_91087_();
            // Nothing happens when there is no client level or when the id names no living entity.
            // For example, the id of a non-living entity is dropped without effect.
            if (instance.f_91073_ != null && instance.f_91073_.m_6815_(this.entityId) instanceof LivingEntity entity) {
                entity.m_6844_(this.slot).m_41751_(this.nbt);
            }
        });
        return true;
    }
}
