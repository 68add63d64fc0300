/*
 * Injects at the start of Forge's pre- and post-client-tick dispatch and cancels both while the
 * ClientLevel read from f_91073_ is non-null and StopManager reports a stop. During that time,
 * client tick listeners receive no events.
 */
package lormelor.kamenriderlib.mixin.stop.client;

import lormelor.kamenriderlib.help.StopManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.event.ForgeEventFactory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(value = ForgeEventFactory.class,remap = false)
public class ForgeEventMixin {
    @Inject(method = "onPreClientTick",at = @At("HEAD"),cancellable = true)
    private static void onPreClientTick(CallbackInfo ci){
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // Cancels only when the level is non-null and getStop() is true. With no level, ticks pass
        // through whatever the stop flag says.
        if (!(level == null || !StopManager.getStop())){
            ci.cancel();
        }
    }
    @Inject(method = "onPostClientTick",at = @At("HEAD"),cancellable = true)
    private static void onPostClientTick(CallbackInfo ci){
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (!(level == null || !StopManager.getStop())){
            ci.cancel();
        }
    }
}
