/*
 * Holds per-player flags and three item stacks, kept in a WeakHashMap keyed by the player object,
 * plus a message that copies a server player's values onto the client's own player. getPlayerVar
 * creates default values on first use. syncPlayerVariables wraps the values in
 * PlayerVariablesSyncMessage: its buffer method writes them, and its buffer constructor reads them
 * back on the client before handler copies them in.
 */
package lormelor.kamenriderlib.Network;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * The mod's variables of each player object, so a server player and its client copy each hold their
 * own; syncPlayerVariables copies the server's to the client.
 */
public class PlayerValueBase {
    /**
     * Weak keys let an entry go once its player object is no longer referenced elsewhere. Two
     * different player objects, such as a server player and its client copy, never share values.
     */
    private static final Map<Player, PlayerVariables> variables = new WeakHashMap<>();

    public static PlayerVariables getPlayerVar(Player player) {
        return variables.computeIfAbsent(player, p -> new PlayerVariables());
    }

    /**
     * New instances start with every flag false and each stack at ItemStack.f_41583_.
     */
    public static class PlayerVariables {
        public boolean canRender;
        public boolean keyMoveLimit;
        public boolean keyHotBarLimit;
        public boolean keyInventoryLimit;
        public boolean skillCooldown;
        public ItemStack item_head = ItemStack.f_41583_;
        public ItemStack item_body = ItemStack.f_41583_;
        public ItemStack item_foot = ItemStack.f_41583_;

        /**
         * Sends these variables to the player's client; does nothing for a player that is not the
         * server's.
         */
        public void syncPlayerVariables(Player player) {
            if (player instanceof ServerPlayer serverPlayer) {
                LibNewNet.sendToPlayer(new PlayerVariablesSyncMessage(this), serverPlayer);
            }
        }
    }

    public static class PlayerVariablesSyncMessage {
        private final PlayerVariables data;

        public PlayerVariablesSyncMessage(PlayerVariables data) {
            this.data = data;
        }

        /**
         * Reads in exactly the order that buffer writes: five booleans, then the head, body and
         * foot stacks. Adding a field means changing both sides together.
         */
        public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
            this.data = new PlayerVariables();
            data.canRender = buffer.readBoolean();
            data.keyMoveLimit = buffer.readBoolean();
            data.keyHotBarLimit = buffer.readBoolean();
            data.keyInventoryLimit = buffer.readBoolean();
            data.skillCooldown = buffer.readBoolean();
            data.item_head = buffer.m_130267_();
            data.item_body = buffer.m_130267_();
            data.item_foot = buffer.m_130267_();
        }

        public void buffer(FriendlyByteBuf buffer) {
            buffer.writeBoolean(data.canRender);
            buffer.writeBoolean(data.keyMoveLimit);
            buffer.writeBoolean(data.keyHotBarLimit);
            buffer.writeBoolean(data.keyInventoryLimit);
            buffer.writeBoolean(data.skillCooldown);
            buffer.m_130055_(data.item_head);
            buffer.m_130055_(data.item_body);
            buffer.m_130055_(data.item_foot);
        }

        /**
         * Runs on the main thread through enqueueWork and copies field by field into the existing
         * object, so code that already holds the client's PlayerVariables sees the new values.
         */
        public boolean handler(Supplier<NetworkEvent.Context> context) {
            context.get().enqueueWork(() -> {
                PlayerVariables variables = getPlayerVar(Minecraft.m_91087_().f_91074_);
                variables.canRender = data.canRender;
                variables.keyMoveLimit = data.keyMoveLimit;
                variables.keyHotBarLimit = data.keyHotBarLimit;
                variables.keyInventoryLimit = data.keyInventoryLimit;
                variables.skillCooldown = data.skillCooldown;
                variables.item_head = data.item_head;
                variables.item_body = data.item_body;
                variables.item_foot = data.item_foot;
            });
            return true;
        }
    }
}
