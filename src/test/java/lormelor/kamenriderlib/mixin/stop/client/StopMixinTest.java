/*
 * Checks the client-side stop mixins by calling their handler methods through reflection with a
 * cancellable CallbackInfo. While time stop is active they cancel ticks for entities other than
 * the stopping player Dev, unless an entity is white-listed. Camera, inventory and client-tick
 * handlers also depend on which entity is set and on whether a client level exists. Each test
 * turns the stop on and then off through the command, so it doesn't leak into other tests.
 */
package lormelor.kamenriderlib.mixin.stop.client;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.util.Arrays;

import launcher.Launcher;
import lormelor.kamenriderlib.Interface.IClientLevel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class StopMixinTest {
    static Launcher game;
    static Player dev, alex;

    @BeforeAll static void start() throws Exception {
        game = Launcher.start();
        game.login("Dev");
        dev = game.client.f_91074_;
        alex = (Player) game.client.f_91073_.m_6815_(game.login("Alex").m_19879_());
    }

    /**
     * Appends a fresh cancellable CallbackInfo to the arguments and invokes each method of that
     * name declared on the mixin class, statically when a Class is passed. Returns whether any of
     * them cancelled the call.
     */
    static boolean cancelled(Object mixin, String handler, Object... args) throws Exception {
        CallbackInfo ci = new CallbackInfo(handler, true);
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = ci;
        Class<?> type = mixin instanceof Class<?> c ? c : mixin.getClass();
        while (type.isAnonymousClass()) type = type.getSuperclass();
        for (Method m : type.getDeclaredMethods()) {
            if (m.getName().equals(handler)) {
                m.setAccessible(true);
                m.invoke(mixin instanceof Class ? null : mixin, all);
            }
        }
        return ci.isCancelled();
    }

    static void stop(boolean stop) {
        assertTrue(game.command("/timeStop stop Dev " + stop));
    }

    @Test void clientLevel() throws Exception {
        ClientLevelMixin level = new ClientLevelMixin() {};
        stop(true);
        assertTrue(cancelled(level, "freezeClientTick"));
        assertTrue(cancelled(level, "tickNonPassenger", alex));
        assertFalse(cancelled(level, "tickNonPassenger", dev));
        // The result follows the second argument: it is cancelled when that is Alex, not when it
        // is Dev.
        assertTrue(cancelled(level, "tickPassenger", dev, alex));
        assertFalse(cancelled(level, "tickPassenger", alex, dev));
        assertTrue(game.command("/timeStop addToWhiteList Alex"));
        assertFalse(cancelled(level, "tickNonPassenger", alex));
        // Alex is taken off the white list before the stop ends, so later checks see the default
        // lists.
        assertTrue(game.command("/timeStop removeFromWhiteList Alex"));
        stop(false);
        assertFalse(cancelled(level, "freezeClientTick"));
        assertFalse(cancelled(level, "tickNonPassenger", alex));
        assertFalse(cancelled(level, "tickPassenger", dev, alex));
        // The same add, remove and removeAll operations are tested through the IClientLevel
        // interface that the mixin implements.
        IClientLevel list = level;
        list.addTickWhiteListEntities(dev);
        list.addTickWhiteListEntities(alex);
        list.removeTickWhiteListEntities(dev);
        assertFalse(list.isInList(dev));
        assertTrue(list.isInList(alex));
        list.removeAll();
        assertFalse(list.isInList(alex));
    }

    @Test void cameraAndInventory() throws Exception {
        CameraMixin camera = new CameraMixin() {};
        InventoryMixin inventory = new InventoryMixin();
        stop(true);
        // With no entity set, neither handler cancels, even during a stop.
        assertFalse(cancelled(camera, "tick"));
        assertFalse(cancelled(inventory, "swapPaint", 1.0));
        // The chained assignment sets the same entity on both mixins.
        camera.f_90551_ = inventory.f_35978_ = dev;
        assertFalse(cancelled(camera, "tick"));
        assertFalse(cancelled(inventory, "swapPaint", 1.0));
        camera.f_90551_ = inventory.f_35978_ = alex;
        assertTrue(cancelled(camera, "tick"));
        assertTrue(cancelled(inventory, "swapPaint", 1.0));
        stop(false);
        assertFalse(cancelled(camera, "tick"));
        assertFalse(cancelled(inventory, "swapPaint", 1.0));
    }

    @Test void tutorialAndClientTickEvents() throws Exception {
        TutorialMixin tutorial = new TutorialMixin() {};
        stop(true);
        assertTrue(cancelled(tutorial, "freezeTick"));
        // ForgeEventMixin's handlers are static, so its Class is passed and the methods are
        // invoked without an instance.
        assertTrue(cancelled(ForgeEventMixin.class, "onPreClientTick"));
        assertTrue(cancelled(ForgeEventMixin.class, "onPostClientTick"));
        ClientLevel level = game.client.f_91073_;
        // With no client level, nothing is cancelled even while stopped; the level is put back
        // before the stop ends.
        game.client.f_91073_ = null;
        assertFalse(cancelled(tutorial, "freezeTick"));
        assertFalse(cancelled(ForgeEventMixin.class, "onPreClientTick"));
        game.client.f_91073_ = level;
        stop(false);
        assertFalse(cancelled(tutorial, "freezeTick"));
        assertFalse(cancelled(ForgeEventMixin.class, "onPostClientTick"));
    }
}
