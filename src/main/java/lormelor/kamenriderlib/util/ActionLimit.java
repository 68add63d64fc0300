/*
 * Lets code switch three per-player limits on or off, either directly or for a set number of
 * ticks, and enforces them from Forge event handlers on the client. Each setter writes a flag in
 * the player's PlayerValueBase variables and then calls syncPlayerVariables on the same player.
 * While the move flag is set, key input clears seven key mappings and each player tick zeroes
 * horizontal motion. The hotbar flag cancels mouse scrolling. The inventory flag cancels main-hand
 * interactions with block items, or with stacks whose m_41614_() is true.
 */
package lormelor.kamenriderlib.util;

import lormelor.kamenriderlib.Network.PlayerValueBase;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus so these static handlers run with no instance, on the client
 * only, as the input handlers use client classes. The limits live in per-player variables and take
 * effect only through the handlers below.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class ActionLimit {
    /**
     * The boolean overloads keep the flag as given until another call changes it, and a pending
     * timed call can still set it back to false when its timer fires.
     */
    public static void limitMove(Player player,boolean limit){
        PlayerValueBase.getPlayerVar(player).keyMoveLimit = limit;
        PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
    }
    public static void limitHotBar(Player player,boolean limit){
        PlayerValueBase.getPlayerVar(player).keyHotBarLimit = limit;
        PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
    }
    public static void limitInventory(Player player,boolean limit){
        PlayerValueBase.getPlayerVar(player).keyInventoryLimit = limit;
        PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
    }
    /**
     * Sets the flag now and schedules a WaitTask that sets it to false after time ticks: time 40
     * clears it on the 40th counted tick, and 0 or less clears it on the first. Timers are not
     * merged, so each one clears the flag when it fires, and a shorter earlier timer ends a later,
     * longer limit before its time.
     */
    public static void limitMove(Player player,int time){
        PlayerValueBase.getPlayerVar(player).keyMoveLimit = true;
        PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
        new WaitTask(t->{
            PlayerValueBase.getPlayerVar(player).keyMoveLimit = false;
            PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
        },time);
    }
    public static void limitHotBar(Player player, int time){
        PlayerValueBase.getPlayerVar(player).keyHotBarLimit = true;
        PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
        new WaitTask(t->{
            PlayerValueBase.getPlayerVar(player).keyHotBarLimit = false;
            PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
        },time);
    }
    public static void limitInventory(Player player, int time){
        PlayerValueBase.getPlayerVar(player).keyInventoryLimit = true;
        PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
        new WaitTask(t->{
            PlayerValueBase.getPlayerVar(player).keyInventoryLimit = false;
            PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
        },time);
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Runs on every key event, so each key press while the move flag is set clears the seven
        // mappings again.
        handleKeyLocking();
    }

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        if(PlayerValueBase.getPlayerVar(Minecraft.m_91087_().f_91074_).keyHotBarLimit) {
            event.setCanceled(true);
        }
    }
    private static void handleKeyLocking() {
        Minecraft minecraft = Minecraft.m_91087_();
        // With no local player there is nothing to limit, and getPlayerVar is never reached with
        // null.
        if (minecraft.f_91074_ == null) return;
        if(PlayerValueBase.getPlayerVar(minecraft.f_91074_).keyMoveLimit){
            // Each of the seven mappings on f_91066_ is passed false through m_7249_, once per key
            // event while the flag stays set.
            minecraft.f_91066_.f_92085_.m_7249_(false);
            minecraft.f_91066_.f_92087_.m_7249_(false);
            minecraft.f_91066_.f_92086_.m_7249_(false);
            minecraft.f_91066_.f_92088_.m_7249_(false);
            minecraft.f_91066_.f_92089_.m_7249_(false);
            minecraft.f_91066_.f_92090_.m_7249_(false);
            minecraft.f_91066_.f_92091_.m_7249_(false);}
    }

    // 禁止移动
    @SubscribeEvent
    public static void onPlayerMove(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both the START and END phases, and handling only START applies
        // the reset once per tick.
        if (event.phase != TickEvent.Phase.START) return;
        Player player = event.player;
        if(PlayerValueBase.getPlayerVar(player).keyMoveLimit){
            // The second component is read back from m_20184_() so it passes through unchanged,
            // while the first and third are forced to 0 on every tick.
            player.m_20334_(0, player.m_20184_().f_82480_, 0);
            player.f_20900_ = 0.0F;
            player.f_20902_ = 0.0F;
        }
    }

    // 禁止放置方块和食用物品
    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getEntity();
        if(PlayerValueBase.getPlayerVar(player).keyInventoryLimit) {
            // Only main-hand events are checked, and the stack tested is player.m_21205_() rather
            // than anything the event carries, so off-hand interactions are never cancelled here.
            if (event.getHand() == InteractionHand.MAIN_HAND) {
                ItemStack stack = player.m_21205_();
                // Cancels a cancelable interaction for a BlockItem or when m_41614_() is true. Any
                // other item can still be used.
                if (event.isCancelable() && (stack.m_41720_() instanceof BlockItem || stack.m_41614_())) {
                    event.setCanceled(true);
                }
            }
        }
    }
}
