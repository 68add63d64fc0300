/*
 * Adds a second EntityTickList of whitelisted entities to ClientLevel, through IClientLevel, and
 * freezes the level's normal client ticking while StopManager.getStop() is true. The injected
 * handlers cancel animateTick, tick and tickTime outright. They cancel the per-entity
 * tickNonPassenger and tickPassenger only for entities that canEntityBeStop accepts. Entities in
 * the extra list are ticked separately by tickWhiteListEntities.
 */
package lormelor.kamenriderlib.mixin.stop.client;

import lormelor.kamenriderlib.Interface.IClientLevel;
import lormelor.kamenriderlib.help.StopManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityTickList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientLevel.class)
public abstract class ClientLevelMixin implements IClientLevel {

    /**
     * One list per ClientLevel instance, kept apart from the level's own entity ticking; the add,
     * remove, removeAll and isInList methods below all work on it.
     */
    public final EntityTickList kamenriderlib$tickWhiteEntities = new EntityTickList();


    @Override
    public void tickWhiteListEntities(){
        // Each listed entity is ticked through this level's m_46653_ with m_104639_, but only when
        // m_213877_() and m_20159_() are both false and StopManager.canEntityDisBeSlow accepts it;
        // other entities stay listed and are just skipped.
        kamenriderlib$tickWhiteEntities.m_156910_((entity) -> {
            if (!entity.m_213877_() && !entity.m_20159_()&&StopManager.canEntityDisBeSlow(entity)) {
                    ((ClientLevel) (Object) this).m_46653_(((ClientLevel) (Object) this)::m_104639_, entity);
            }
        });
    }

    @Override
    public void addTickWhiteListEntities(Entity entity) {
        kamenriderlib$tickWhiteEntities.m_156908_(entity);
    }

    @Override
    public void removeTickWhiteListEntities(Entity entity) {
        kamenriderlib$tickWhiteEntities.m_156912_(entity);
    }

    @Override
    public void removeAll() {
        // Walks the list and removes every entity with the same call that
        // removeTickWhiteListEntities uses.
        kamenriderlib$tickWhiteEntities.m_156910_(kamenriderlib$tickWhiteEntities::m_156912_);
    }

    @Override
    public boolean isInList(Entity entity) {
        return kamenriderlib$tickWhiteEntities.m_156914_(entity);
    }

    @Inject(method = {"animateTick","tick","tickTime"},at = @At("HEAD"),cancellable = true)
    private void freezeClientTick(CallbackInfo ci) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            if (StopManager.getStop()) {
                ci.cancel();
            }
        }
    }


    @Inject(method = "tickNonPassenger",at = @At("HEAD"),cancellable = true)
    private void tickNonPassenger(Entity entity, CallbackInfo ci) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            if (StopManager.getStop()&&StopManager.canEntityBeStop(entity)) {
                ci.cancel();
            }
        }
    }

    @Inject(method = "tickPassenger",at = @At("HEAD"),cancellable = true)
    private void tickPassenger(Entity vehicle, Entity passenger, CallbackInfo ci) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            // The passenger, not the vehicle, decides whether this call is cancelled.
            if (StopManager.getStop()&&StopManager.canEntityBeStop(passenger)) {
                ci.cancel();
            }
        }
    }
}
