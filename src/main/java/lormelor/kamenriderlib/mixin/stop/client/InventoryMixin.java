/*
 * Cancels Inventory.swapPaint at its head during a stop, so none of its code runs for the given
 * direction when StopManager.getStop() is true and canEntityBeStop accepts the shadowed player
 * f_35978_.
 */
package lormelor.kamenriderlib.mixin.stop.client;

import lormelor.kamenriderlib.help.StopManager;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Inventory.class)
public class InventoryMixin {
    @Final
    @Shadow
    public Player f_35978_;

    @Inject(method = "swapPaint",at = @At("HEAD"),cancellable = true)
    private void swapPaint(double direction,CallbackInfo ci) {
        // A null f_35978_ skips both StopManager checks and lets swapPaint run.
        if (f_35978_ != null) {
            if (StopManager.getStop()&&StopManager.canEntityBeStop(f_35978_)) {
                ci.cancel();
            }
        }
    }
}
