/*
 * Static helpers that flip the cancel flag or replace the whitelist by writing into the live
 * persistent-data tag. Each one then sends that entity's full tag through EntityNbtNet, so the
 * client's copy is replaced wholesale on every change.
 */
package lormelor.kamenriderlib.client;

import java.util.ArrayList;
import java.util.List;

import lormelor.kamenriderlib.Network.LibNewNet;
import lormelor.kamenriderlib.Network.other.EntityNbtNet;
import lormelor.kamenriderlib.util.WaitTask;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * Keeps a key-cancel flag and a key whitelist in the player's persistent data, under the
 * ModNbt.KeyCancel and ModNbt.KeyWhite ids, and resends the whole tag to clients after every change.
 */
public class KeyCancel {

    public static void cancelAll(final Player player) {
        final CompoundTag tag = player.getPersistentData();
        tag.m_128379_(ModNbt.KeyCancel.getId(), true);
        LibNewNet.sendToAny(new EntityNbtNet(player.f_19848_, tag));
    }

    /**
     * Sets the flag now and schedules a WaitTask that clears it after time. The task writes to the
     * same tag object captured here, and it clears the flag even if popCancel or another cancelAll
     * ran in the meantime.
     */
    public static void cancelAll(final Player player, final int time) {
        final CompoundTag tag = player.getPersistentData();
        tag.m_128379_(ModNbt.KeyCancel.getId(), true);
        LibNewNet.sendToAny(new EntityNbtNet(player.f_19848_, tag));

        new WaitTask(t -> {
            tag.m_128379_(ModNbt.KeyCancel.getId(), false);
            LibNewNet.sendToAny(new EntityNbtNet(player.f_19848_, tag));
        }, time);
    }

    public static void popCancel(final Player player) {
        final CompoundTag tag = player.getPersistentData();
        tag.m_128379_(ModNbt.KeyCancel.getId(), false);
        LibNewNet.sendToAny(new EntityNbtNet(player.f_19848_, tag));
    }

    /**
     * Writes key under the whitelist id, overwriting any earlier list rather than adding to it.
     */
    public static void addKeyWhite(final Player player, List<Integer> key) {
        final CompoundTag tag = player.getPersistentData();
        tag.m_128408_(ModNbt.KeyWhite.getId(), key);
        LibNewNet.sendToAny(new EntityNbtNet(player.f_19848_, tag));
    }

    public static void removeKeyWhite(final Player player) {
        final CompoundTag tag = player.getPersistentData();
        tag.m_128408_(ModNbt.KeyWhite.getId(), new ArrayList<>());
        LibNewNet.sendToAny(new EntityNbtNet(player.f_19848_, tag));
    }

    public static int[] getWhiteKey(final Player player) {
        return player.getPersistentData().m_128465_(ModNbt.KeyWhite.getId());
    }

    /**
     * Linear scan. An empty array gives false, and for list {2, 5} with key 5 the second step
     * returns true.
     */
    public static boolean contains(int[] list, int key) {
        for (int i : list) {
            if (i == key) return true;
        }
        return false;
    }

}
