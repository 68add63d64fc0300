/*
 * Carries a request to play a player animation and plays it on the client that receives it. The
 * player is named by entity id, the animation by a mod id and an animation id, and a flag picks
 * one of two animation layer maps in Animator. On arrival the work is queued, the id is resolved
 * in the client level, and animatePlayer plays the looked-up keyframe animation.
 */
package lormelor.kamenriderlib.Network.other;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.function.Supplier;

import lormelor.kamenriderlib.client.animation.Animations;
import lormelor.kamenriderlib.client.animation.Animator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class AllPacket {
    private final boolean isOtherLayer;
    private final int playerId;
    private final String animId;
    private final String modid;

    public AllPacket(boolean isOtherLayer, int playerId, String animId, String modid) {
        this.isOtherLayer=isOtherLayer;
        this.playerId = playerId;
        this.animId=animId;
        this.modid=modid;
    }
    /**
     * Reads in the exact order toBytes writes: flag, int id, animId, modid. Changing one side
     * alone shifts every later field.
     */
    public AllPacket(FriendlyByteBuf buf) {
        this.isOtherLayer=buf.readBoolean();
        this.playerId = buf.readInt();
        this.animId=buf.m_130277_();
        this.modid=buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(this.isOtherLayer);
        buf.writeInt(this.playerId);
        buf.m_130070_(this.animId);
        buf.m_130070_(this.modid);
    }
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Queued so that the level lookup and the animation run on the game thread.
        context.enqueueWork(() -> {
            Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(playerId);

            // An id that resolves to null or to a non-player entity falls through, and nothing
            // plays.
            if (entity instanceof Player) {
                AbstractClientPlayer player = (AbstractClientPlayer) entity;
                try {
                    animatePlayer(this.isOtherLayer,this.animId,this.modid,player);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // Reflection failures from animatePlayer are rethrown unchecked inside the
                    // queued task.
                    throw new RuntimeException(e);
                }
            }

        });
        return true;
    }

    public void animatePlayer(boolean isOtherLayer,String animId,String modid,AbstractClientPlayer player) throws NoSuchFieldException, IllegalAccessException {
        // A true flag reads Animator.otherAnimationData and false reads Animator.animationData. A
        // player with no layer in the chosen map yields null, and nothing plays.
        ModifierLayer<IAnimation> animation = isOtherLayer?Animator.otherAnimationData.get(player):Animator.animationData.get(player);
        if (animation != null) {
            // For example, modid kamenriderlib with animId henshin looks up kamenriderlib:henshin.
            KeyframeAnimation playAnimation = PlayerAnimationRegistry.getAnimation(new ResourceLocation(modid, animId));
            Animations.playAnimation(playAnimation, animation);
        }
    }
}
