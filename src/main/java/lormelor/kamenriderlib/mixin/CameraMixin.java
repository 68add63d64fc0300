/*
 * Moves the camera along with an active player animation. After the camera's setup has placed it,
 * the injected code reads the animated head and body offsets, turns them into blocks, rotates them
 * by the player's body yaw and sets the camera position again relative to f_90552_. It runs only
 * for players driven by the player animator while the camera-follow setting is on.
 */
package lormelor.kamenriderlib.mixin;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.impl.AnimationProcessor;
import dev.kosmx.playerAnim.core.util.Vec3f;
import dev.kosmx.playerAnim.impl.IAnimatedPlayer;

import lormelor.kamenriderlib.Setting;
import lormelor.kamenriderlib.util.RenderUtil;

import net.minecraft.client.Camera;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
@OnlyIn(Dist.CLIENT)
public abstract class CameraMixin {

    @Shadow
    public Vec3 f_90552_;

    @Shadow
    protected abstract void m_90584_(double p_90585_, double p_90586_, double p_90587_);

    /**
     * Runs right after setup's setPosition call, so the offset is added to the position just set
     * instead of being replaced by it.
     */
    @Inject(method = "setup",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Camera;setPosition(DDD)V", shift = At.Shift.AFTER))
    public void applyAnimation(BlockGetter pLevel, Entity pEntity, boolean pDetached, boolean pThirdPersonReverse, float pPartialTick, CallbackInfo ci) {

        if (pEntity instanceof IAnimatedPlayer animatedPlayer && pEntity instanceof Player player && animatedPlayer.playerAnimator_getAnimation().isActive()
                && Setting.PlayerAnimator.OPEN_PLAYER_ANIMATOR_CAMERA_FOLLOW) {
            AnimationProcessor anim = animatedPlayer.playerAnimator_getAnimation();
            // The head transform starts from the model head's f_104200_, f_104201_ and f_104202_
            // values, while the body transform starts from zero.
            Vec3f pos = anim.get3DTransform("head", TransformType.POSITION, new Vec3f(RenderUtil.getPlayerHead(player).f_104200_, RenderUtil.getPlayerHead(player).f_104201_, RenderUtil.getPlayerHead(player).f_104202_));
            Vec3f posBody = anim.get3DTransform("body", TransformType.POSITION, Vec3f.ZERO);

            // Animated head + body offset in model units, converted to blocks
            Vector3f position = new Vector3f(pos.getX(), pos.getY(), pos.getZ());
            position.add(new Vector3f(posBody.getX(), posBody.getY(), posBody.getZ()));
            // Dividing by -16, 16 and -16 flips x and z: an offset of (8, 16, -4) becomes (-0.5,
            // 1, 0.25).
            position.div(-16, 16, -16);
            Vec2 rotation = new Vec2(0, player.f_20883_);

            // Rotate the offset by the animated player's body yaw before moving the camera
            float cos = Mth.m_14089_((rotation.f_82471_ + 90) * 0.017453292F);
            // The angle plus 90 degrees is turned into radians. With f_82471_ equal to 0 this
            // gives cos 0 and sin 1, so forward is (0, 0, 1) and side is (-1, 0, 0).
            float sin = Mth.m_14031_((rotation.f_82471_ + 90) * 0.017453292F);
            Vec3 forward = new Vec3(cos, 0, sin);
            Vec3 side = new Vec3(-sin, 0, cos);

            double dx = forward.f_82479_ * position.z + side.f_82479_ * position.x;
            double dz = forward.f_82481_ * position.z + side.f_82481_ * position.x;
            // Continuing that example, dx is -1 times -0.5 = 0.5 and dz is 0.25, so the camera
            // moves 0.5 on x, 1 on y and 0.25 on z from f_90552_.
            this.m_90584_(this.f_90552_.f_82479_ + dx, this.f_90552_.f_82480_ + position.y, this.f_90552_.f_82481_ + dz);
        }
    }
}
