/*
 * Hooks the start of four Forge client and server tick hooks so that a stop switch can freeze
 * ticking. Each hook first posts the matching NeoClientTickEvent or NeoServerTickEvent. It then
 * cancels the rest of the Forge method while StopManager.getStop() is true, so listeners of the
 * Neo events keep getting ticks during a stop.
 */
package lormelor.kamenriderlib.mixin.stop;

import java.util.function.BooleanSupplier;

import lormelor.kamenriderlib.help.StopManager;
import lormelor.kamenriderlib.util.NeoClientTickEvent;
import lormelor.kamenriderlib.util.NeoServerTickEvent;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Remap is off, so the method names below are matched exactly as written.
 */
@Pseudo
@Mixin(value = ForgeEventFactory.class, remap = false)
public class ForgeEventMixin {
    @Inject(method = "onPreClientTick",at = @At(value = "HEAD"),cancellable = true)
    private static void onPreClientTick(CallbackInfo ci){
        MinecraftForge.EVENT_BUS.post(new NeoClientTickEvent(TickEvent.Phase.START));
        // The event is posted before the check; swapping these two lines would also silence the
        // Neo events during a stop.
        if (StopManager.getStop()) ci.cancel();
    }

    @Inject(method = "onPostClientTick",at = @At(value = "HEAD"),cancellable = true)
    private static void onPostClientTick(CallbackInfo ci){
        MinecraftForge.EVENT_BUS.post(new NeoClientTickEvent(TickEvent.Phase.END));
        if (StopManager.getStop()) ci.cancel();
    }

    /**
     * The trailing * matches onPreServerTick variants whose parameters fit, and haveTime is passed
     * to the event unchanged.
     */
    @Inject(method = "onPreServerTick*",at = @At(value = "HEAD"),cancellable = true)
    private static void onPreServerTick(BooleanSupplier haveTime, MinecraftServer server, CallbackInfo ci){
        MinecraftForge.EVENT_BUS.post(new NeoServerTickEvent(TickEvent.Phase.START,haveTime));
        if (StopManager.getStop()) ci.cancel();
    }

    /**
     * Same pattern for the end phase: post first with the same haveTime, then cancel only if
     * stopped.
     */
    @Inject(method = "onPostServerTick*",at = @At(value = "HEAD"),cancellable = true)
    private static void onPostServerTick(BooleanSupplier haveTime, MinecraftServer server, CallbackInfo ci){
        MinecraftForge.EVENT_BUS.post(new NeoServerTickEvent(TickEvent.Phase.END,haveTime));
        if (StopManager.getStop()) ci.cancel();
    }
}
