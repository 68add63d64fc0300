/*
 * Tests the AnimationEffect entity. Summoning places it at a given point with the summoner's yaw
 * and pitch, and it is removed after its lifetime in ticks, where 0 means it never expires. Its
 * tick timer survives a save and load through NBT. Its single controller keeps looping an idle
 * animation. The test also checks the resource paths FastEffectModel builds and the Y rotation
 * that AnimationEffectRenderer applies from the entity's interpolated yaw.
 */
package lormelor.kamenriderlib.enity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import launcher.Launcher;
import lormelor.kamenriderlib.client.model.FastEffectModel;
import lormelor.kamenriderlib.client.renderer.AnimationEffectRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.core.object.PlayState;

class AnimationEffectTest {
    static Launcher game;
    static ServerPlayer dev;

    @BeforeAll static void start() throws Exception {
        game = Launcher.start();
        dev = game.login("Dev");
        // Dev is given yaw 30 and pitch -10, so the facing the summon copies can be checked.
        dev.m_146922_(30);
        dev.m_146926_(-10);
    }

    /**
     * Relies on summon appending the new entity as the last one in the level list.
     */
    static AnimationEffect summon(int life) {
        AnimationEffect.summon(dev, new EntityType<>((t, l) -> new AnimationEffect(t, l, life)), new Vec3(1, 2, 3));
        var all = game.server.level.entities();
        return (AnimationEffect) all.get(all.size() - 1);
    }

    @Test void summonFacesPlayerAndExpires() {
        AnimationEffect e = summon(3);
        assertSame(dev, e.getPlayer());
        assertArrayEquals(new double[] {1, 2, 3, 30, -10}, new double[] {e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_()});
        // With a life of 3, the entity is still present after 2 ticks and removed on the third.
        game.tick(2);
        assertFalse(e.m_213877_());
        game.tick(1);
        assertTrue(e.m_213877_());
        // A life of 0 keeps the entity alive, here through 10 ticks.
        AnimationEffect forever = summon(0);
        game.tick(10);
        assertFalse(forever.m_213877_());
        int n = game.server.level.entities().size();
        // A null player and type spawn nothing, so the entity count is unchanged.
        AnimationEffect.summon(null, null, Vec3.ZERO);
        assertEquals(n, game.server.level.entities().size());
    }

    @Test void tickTimerSavedAndLoadedAndIdleLoop() {
        AnimationEffect e = summon(3);
        CompoundTag tag = new CompoundTag(), out = new CompoundTag();
        // Loading an empty tag keeps the timer at the constructor's value of 3.
        e.m_7378_(new CompoundTag());
        e.m_7380_(tag);
        assertEquals(3, tag.m_128451_("tickTimer"));
        // Writing 7 into the tag and loading it changes the value saved next.
        tag.m_128405_("tickTimer", 7);
        e.m_7378_(tag);
        e.m_7380_(out);
        assertEquals(7, out.m_128451_("tickTimer"));
        var reg = new AnimatableManager.ControllerRegistrar();
        e.registerControllers(reg);
        AnimationController c = reg.controllers().get("controller");
        // The controller named "controller" keeps playing, with one looping idle stage.
        assertEquals(PlayState.CONTINUE, c.handleAnimationState(new AnimationState(e, c)));
        assertEquals(List.of(new RawAnimation.Stage("idle", true)), c.getCurrentRawAnimation().getAnimationStages());
    }

    @Test void modelPathsAndRendererTurn() {
        var m = new FastEffectModel<>("m", "beam");
        // The namespace "m" and the name "beam" fill fixed geo, texture and animation paths.
        assertEquals("m:geo/entity_effect/beam.geo.json m:textures/entity_effect/beam.png m:animations/entity_effect/beam.animation.json",
                m.getModelResource(null) + " " + m.getTextureResource(null) + " " + m.getAnimationResource(null));
        var r = new AnimationEffectRenderer<AnimationEffect>(new EntityRendererProvider.Context(), "m", "beam") {
            Matrix4f turn(AnimationEffect a, float partial) {
                PoseStack p = new PoseStack();
                applyRotations(a, p, 0, 0, partial);
                return p.pose;
            }
        };
        AnimationEffect e = summon(3);
        e.f_19859_ = 10;
        // The previous yaw is 10 and the current yaw is 30, so at partial 0.5 the yaw is 20 and
        // the turn is 180 - 20 = 160 degrees.
        assertTrue(r.turn(e, 0.5F).equals(new Matrix4f().rotationY((float) Math.toRadians(160)), 1e-5F));
        // A null entity still gets the base half turn of 180 degrees.
        assertTrue(r.turn(null, 0.5F).equals(new Matrix4f().rotationY((float) Math.PI), 1e-5F));
    }
}
