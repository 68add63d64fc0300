/*
 * Abstract GeckoLib armor item that builds its own armor material inline and hands animation and
 * per-tick behaviour to subclasses. Each tick of a worn piece is forwarded to tickDo. Animation
 * goes through a single controller whose predicate pulls the wearing entity out of the event and
 * passes it to animation. Subclasses only supply those two methods along with the slot, transform
 * time and toughness.
 */
package lormelor.kamenriderlib.items;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;
import software.bernie.geckolib3.util.GeckoLibUtil;

public abstract class ArmorItemBase extends GeoArmorItem implements IAnimatable {

    private final float transformTime;

    /**
     * Created in a field initializer, so it exists only after the superclass constructor has
     * returned.
     */
    public AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public ArmorItemBase(EquipmentSlot slot, float transformTime, float toughness) {
        // Anonymous material built for each item: toughness comes from the constructor argument
        // and every other value is fixed.
        super(new ArmorMaterial() {
            @Override
            public int m_7366_(EquipmentSlot pSlot) {
                return 0;
            }

            @Override
            public int m_7365_(@NotNull EquipmentSlot pSlot) {
                // Every slot gets 10; the index from pSlot.m_20749_() has to be 0 to 3, since the
                // array has four entries.
                return new int[]{10, 10, 10, 10}[pSlot.m_20749_()];
            }

            @Override
            public int m_6646_() {
                return 0;
            }

            @Override
            public SoundEvent m_7344_() {
                return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
            }

            @Override
            public Ingredient m_6230_() {
                return Ingredient.f_43901_;
            }

            @Override
            public String m_6082_() {
                return "armor_types";
            }

            @Override
            public float m_6651_() {
                return toughness;
            }

            @Override
            public float m_6649_() {
                return 0;
            }
        }, slot, (new Item.Properties()).m_41491_(null));
        // Stored for subclasses' use; nothing in this class reads it.
        this.transformTime = transformTime;
    }

    public abstract void tickDo(ItemStack item, Level world, Player player);

    //播放动画
    public abstract <P extends IAnimatable> void animation(AnimationEvent<P> event, LivingEntity entity);

    /**
     * Expects at least one LivingEntity in the event's extra data and hands the first one to
     * animation. Returning CONTINUE keeps the controller active on every frame it is polled.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        event.getExtraDataOfType(EquipmentSlot.class);
        event.getExtraDataOfType(ItemStack.class);
        LivingEntity living = event.getExtraDataOfType(LivingEntity.class).get(0);
        animation(event, living);
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // One controller named "controller" with transition length 0, driven by predicate.
        animationData.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Every armor tick is forwarded unchanged to the subclass's tickDo.
     */
    public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
        tickDo(itemstack, world, entity);
    }
}
