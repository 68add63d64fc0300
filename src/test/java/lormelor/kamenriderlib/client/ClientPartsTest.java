/*
 * Tests three client pieces: LoopSound, the GuiMenu classes in two packages, and CameraMixin.
 * LoopSound copies an entity's position and sets its volume from that entity's speed on each
 * update. It stops once the entity is removed, or at once if the entity is null. Each GuiMenu
 * reads one block position from the extra-data buffer and falls back to zeros when there is none.
 * CameraMixin moves the camera by the active player animation's transform, turned by the player's
 * body yaw, and only while the follow setting is on.
 */
package lormelor.kamenriderlib.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.core.util.Vec3f;
import io.netty.buffer.Unpooled;
import launcher.Launcher;
import lormelor.kamenriderlib.Setting;
import lormelor.kamenriderlib.client.animation.Animator;
import lormelor.kamenriderlib.client.sound.LoopSound;
import lormelor.kamenriderlib.mixin.CameraMixin;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class ClientPartsTest {
    static Launcher game;
    static ServerPlayer dev;

    @BeforeAll static void start() throws Exception {
        game = Launcher.start();
        dev = game.login("Dev");
    }

    @Test void loopSoundFollowsPlayerUntilGone() {
        // The sound follows the client-side copy of Alex, found by the server player's entity id.
        Player alex = (Player) game.client.f_91073_.m_6815_(game.login("Alex").m_19879_());
        LoopSound s = new LoopSound(alex, "kamenriderlib", "loop");
        for (Vec3 p : new Vec3[] {new Vec3(1.5, 64, -2.25), new Vec3(3, 65, 4)}) {
            alex.m_20219_(p);
            // Each update copies the entity's current position into the sound's coordinates.
            s.m_7788_();
            assertArrayEquals(new double[] {p.f_82479_, p.f_82480_, p.f_82481_}, new double[] {s.f_119575_, s.f_119576_, s.f_119577_});
        }
        // volume: silent standing still, louder with speed
        assertEquals(0, s.f_119574_);
        // The horizontal speed is sqrt(0.3² + 0.4²) = 0.5, and the expected volume is 0.5 / 0.51.
        alex.m_20334_(0.3, 0, 0.4);
        s.m_7788_();
        assertEquals(0.5 / 0.51, s.f_119574_, 1e-6);
        assertFalse(s.m_7801_());
        alex.m_142687_(Entity.RemovalReason.KILLED);
        // Once Alex is removed, updates mark the sound as stopped and leave its position at the
        // last one followed (x = 3).
        s.m_7788_();
        s.m_7788_();
        assertTrue(s.m_7801_());
        assertEquals(3, s.f_119575_);
        // With no entity, a single update is enough to stop the sound.
        s = new LoopSound(null, "kamenriderlib", "loop");
        s.m_7788_();
        assertTrue(s.m_7801_());
    }

    @Test void guiMenusReadPositionFromExtraData() {
        Inventory inv = new Inventory(dev);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(new BlockPos(4, -5, 6)).m_130064_(new BlockPos(7, 8, 9));
        var a = new lormelor.kamenriderlib.client.screen.GuiMenu(null, 1, inv, buf);
        // The second menu reads from the same buffer after the first has consumed one position, so
        // it gets (7, 8, 9).
        var b = new lormelor.kamenriderlib.Cli.screen.GuiMenu(null, 2, inv, buf);
        // A null buffer leaves all coordinates at 0.
        var c = new lormelor.kamenriderlib.client.screen.GuiMenu(null, 3, inv, null);
        var d = new lormelor.kamenriderlib.Cli.screen.GuiMenu(null, 4, inv, null);
        assertArrayEquals(new int[] {4, -5, 6, 7, 8, 9, 0, 0, 0, 0, 0, 0}, new int[] {a.x, a.y, a.z, b.x, b.y, b.z, c.x, c.y, c.z, d.x, d.y, d.z});
        assertTrue(a.m_6875_(dev) && b.m_6875_(dev));
        // Both menus take their entity from the inventory's player and their world from the server
        // level.
        assertArrayEquals(new Object[] {dev, dev, game.server.level, game.server.level}, new Object[] {a.entity, b.entity, a.world, b.world});
    }

    @Test void cameraFollowsActiveAnimation() {
        var me = game.client.f_91074_;
        var ci = new CallbackInfo("setup", false);
        me.f_20883_ = 90;
        // The anonymous subclass records the position the mixin sets, so no real camera moves.
        var cam = new CameraMixin() {
            Vec3 moved;
            protected void m_90584_(double x, double y, double z) { moved = new Vec3(x, y, z); }
        };
        cam.f_90552_ = new Vec3(10, 64, 10);
        Animator.animationData.get(me).setAnimation(new IAnimation() {
            public boolean isActive() { return true; }
            public Vec3f get3DTransform(String part, TransformType t, float d, Vec3f v) {
                return part.equals("head") ? new Vec3f(v.x() + 8, v.y() + 4, v.z()) : new Vec3f(0, 0, 16);
            }
        });
        // (8,4,16) -> (-0.5,0.25,-1) blocks, turned by body yaw 90
        cam.applyAnimation(null, me, false, false, 0, ci);
        // The turned offset (1, 0.25, 0.5) is added to the camera position (10, 64, 10).
        assertArrayEquals(new double[] {11, 64.25, 10.5}, new double[] {cam.moved.f_82479_, cam.moved.f_82480_, cam.moved.f_82481_}, 1e-5);
        // Reset so that a null at the end shows neither of the next two calls set a position.
        cam.moved = null;
        Setting.PlayerAnimator.OPEN_PLAYER_ANIMATOR_CAMERA_FOLLOW = false;
        cam.applyAnimation(null, me, false, false, 0, ci);
        // The setting is restored before the next call, so that call tests the missing animation
        // on its own.
        Setting.PlayerAnimator.OPEN_PLAYER_ANIMATOR_CAMERA_FOLLOW = true;
        Animator.animationData.get(me).setAnimation(null);
        cam.applyAnimation(null, me, false, false, 0, ci);
        assertNull(cam.moved);
    }
}
