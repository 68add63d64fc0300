/*
 * Test item that, when used, sets a tick rate of 20.0 through StopManager for the using player.
 */
package lormelor.kamenriderlib.items;

import lormelor.kamenriderlib.help.StopManager;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemForTest extends Item {

    public ItemForTest() {
        // Placed in creative tab f_40757_, with m_41487_ given 1.
        super(new Properties().m_41491_(CreativeModeTab.f_40757_).m_41487_(1));
    }

    /**
     * Calls StopManager on every use, then returns the stack held in the used hand through
     * m_19090_.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand){
        StopManager.setTickRate(player, 20.0f);
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
