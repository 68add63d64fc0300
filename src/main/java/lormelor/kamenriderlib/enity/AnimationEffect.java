/*
 * GeckoLib entity that plays a looping idle animation and removes itself after a set number of
 * ticks. summon places one at a given position with the player's rotation. The lifetime lives in
 * the synced TICK value, and the same value is saved and loaded under the tickTimer key.
 */
package lormelor.kamenriderlib.enity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AnimationEffect extends Entity implements GeoEntity {
    /**
     * Set by summon or setPlayer; it is not written to the save tag, so after loading it stays
     * null until set again.
     */
    public Player player;


    /**
     * Lifetime in ticks, compared against f_19797_ in m_8119_.
     */
    private static final EntityDataAccessor<Integer> TICK = SynchedEntityData.m_135353_(AnimationEffect.class, EntityDataSerializers.f_135028_);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AnimationEffect(EntityType<? extends AnimationEffect> type, Level level,int time) {
        super(type, level);
        // Replaces the 0 that m_8097_ gives TICK, so the passed time becomes the lifetime.
        this.f_19804_.m_135381_(TICK,time);
        this.m_20242_(true);
        this.f_19811_ = true;
    }
    public static void summon(Player player, EntityType<? extends AnimationEffect> type, Vec3 pos){
        if(player != null) {
            // Created in the player's own level; a null result from the type skips the rest.
            AnimationEffect entity = type.m_20615_(player.m_9236_());
            if(entity != null) {
                entity.setPlayer(player);
                // All four yaw setters take the player's m_146908_ and m_146926_ takes m_146909_,
                // so the effect faces the same way as the player.
                entity.m_5618_(player.m_146908_());
                entity.m_146922_(player.m_146908_());
                entity.m_146926_(player.m_146909_());
                entity.m_5616_(player.m_146908_());
                entity.m_20219_(pos);
                player.m_9236_().m_7967_(entity);
            }
        }
    }




    @NotNull
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }




    @Override
    public void m_8119_() {
        super.m_8119_();
        // A TICK value of 0 means the effect never expires on its own
        if(!m_9236_().f_46443_ &&this.f_19804_.m_135370_(TICK) != 0) {
            // Reached only when the level's f_46443_ flag is false and TICK is nonzero. With TICK
            // 40 the entity is discarded on the tick where f_19797_ reaches 40, unless m_213877_
            // already returns true.
            if(this.f_19797_ >= this.f_19804_.m_135370_(TICK) && !this.m_213877_()){
                this.m_142687_(Entity.RemovalReason.DISCARDED);
            }
        }
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(TICK,0);
    }

    private  PlayState idlePredicate(AnimationState<? extends AnimationEffect> event){
        // Every call sets the same looping idle clip and returns CONTINUE, so the animation never
        // stops while the entity exists.
        event.getController().setAnimation(RawAnimation.begin().thenLoop("idle"));
        return PlayState.CONTINUE;
    }
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller named controller, with a transition length of 0, is driven by
        // idlePredicate.
        controllers.add(new AnimationController(this,"controller",0, this::idlePredicate));
    }
    @Override
    protected void m_7378_(CompoundTag pCompound) {
        // A tag without tickTimer leaves TICK at whatever the constructor set.
        if(pCompound.m_128441_("tickTimer")){
            int tickTimer = pCompound.m_128451_("tickTimer");
            this.f_19804_.m_135381_(TICK,tickTimer);
        }
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        // Only the lifetime is saved here.
        pCompound.m_128405_("tickTimer",this.f_19804_.m_135370_(TICK));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public void setPlayer(Player player){
        this.player = player;
    }

    public Player getPlayer(){
        return this.player;
    }


}
