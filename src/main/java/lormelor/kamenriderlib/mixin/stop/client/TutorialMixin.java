/*
 * Suspends Tutorial.tick on the client while StopManager.getStop() is true, cancelling the call at
 * its head.
 */
package lormelor.kamenriderlib.mixin.stop.client;

import lormelor.kamenriderlib.help.StopManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.tutorial.Tutorial;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Tutorial.class)
public abstract class TutorialMixin {
    @Inject(method = "tick",at = @At("HEAD"), cancellable = true)
    private void freezeTick(CallbackInfo ci) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // Unlike the camera and inventory handlers, there is no per-entity check here: once
            // the ClientLevel read from f_91073_ and the LocalPlayer from f_91074_ are both
            // non-null, getStop() alone decides, and with either one null the tutorial ticks
            // normally.
            if (player != null) {
                if (StopManager.getStop()) {
                    ci.cancel();
                }
            }
        }
    }
}
