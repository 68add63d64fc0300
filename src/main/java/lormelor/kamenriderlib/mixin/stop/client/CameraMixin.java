/*
 * Freezes camera updates during a stop by cancelling Camera.tick at its head, so none of the
 * tick's own code runs for that call.
 */
package lormelor.kamenriderlib.mixin.stop.client;

import lormelor.kamenriderlib.help.StopManager;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class CameraMixin {
    @Shadow
    public Entity f_90551_;

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void tick(CallbackInfo ci) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            // All three conditions must hold, and only once the client level is non-null; a null
            // f_90551_ or an entity that canEntityBeStop rejects lets the tick run.
            if (f_90551_ != null && StopManager.getStop()&&StopManager.canEntityBeStop(f_90551_)) {
                ci.cancel();
            }
        }
    }
}
