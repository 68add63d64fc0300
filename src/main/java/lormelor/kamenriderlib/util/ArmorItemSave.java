/*
 * Stores the player's HEAD, CHEST and FEET equipment in the per-player variables and syncs them,
 * and later puts those stored stacks back into the same slots. The legs slot is not touched.
 */
package lormelor.kamenriderlib.util;

import lormelor.kamenriderlib.Network.PlayerValueBase;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public class ArmorItemSave {
    public static void save(Player player){
        PlayerValueBase.getPlayerVar(player).item_head = player.m_6844_(EquipmentSlot.HEAD);
        PlayerValueBase.getPlayerVar(player).item_body = player.m_6844_(EquipmentSlot.CHEST);
        PlayerValueBase.getPlayerVar(player).item_foot = player.m_6844_(EquipmentSlot.FEET);
        PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
    }
    /**
     * Writes back whatever save last stored, without syncing and without clearing the stored
     * fields.
     */
    public static void release(Player player){
        player.m_8061_(EquipmentSlot.HEAD, PlayerValueBase.getPlayerVar(player).item_head);
        player.m_8061_(EquipmentSlot.CHEST, PlayerValueBase.getPlayerVar(player).item_body);
        player.m_8061_(EquipmentSlot.FEET, PlayerValueBase.getPlayerVar(player).item_foot);
    }

}
