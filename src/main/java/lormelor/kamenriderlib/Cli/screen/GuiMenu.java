/*
 * Container menu with no item slots of its own; m_6875_ returns true for any player. When a buffer
 * is supplied, its block position is copied into x, y and z. get() exposes the customSlots map so
 * other code can reach slots by integer key.
 */
package lormelor.kamenriderlib.Cli.screen;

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
	 * A single static map, shared by every GuiMenu instance.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	public int x, y, z;
	private IItemHandler internal;
	private boolean bound = false;

	public GuiMenu(MenuType<?> menuType, int id, Inventory inv, FriendlyByteBuf extraData) {
		super(menuType, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		// A zero-slot handler, so the menu holds no items.
		this.internal = new ItemStackHandler(0);
		BlockPos pos = null;
		// Without extraData, x, y and z keep their default of 0.
		if (extraData != null) {
			pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
