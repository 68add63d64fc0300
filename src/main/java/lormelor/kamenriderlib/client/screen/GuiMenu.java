/*
 * Container menu with an empty item handler that records the block position read from the opening
 * buffer and hands out its custom slot map through get().
 */
package lormelor.kamenriderlib.client.screen;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class GuiMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
    /**
     * Static, so one map is shared by every GuiMenu instance.
     */
    public static final HashMap<String, Object> guistate = new HashMap<>();
    public final Level world;
    public final Player entity;
    public int x, y, z;
    private IItemHandler internal;
    private final Map<Integer, Slot> customSlots = new HashMap<>();
    private boolean bound = false;

    public GuiMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
        super(type, id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.f_19853_;
        this.internal = new ItemStackHandler(0);
        BlockPos pos = null;
        // With no extra data, x, y and z keep their default of zero.
        if (extraData != null) {
            pos = extraData.m_130135_();
            this.x = pos.m_123341_();
            this.y = pos.m_123342_();
            this.z = pos.m_123343_();
        }

    }

    /**
     * Returns true for any player, without checking distance or position.
     */
    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    /**
     * Hands out the live map itself, so callers that add slots change this menu's map.
     */
    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }


}
