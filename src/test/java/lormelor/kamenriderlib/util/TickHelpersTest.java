/*
 * Runs the mod's tick-driven task helpers inside a launched game and compares what their callbacks
 * record with the expected order. A listener registered once writes "s" or "c" into side on each
 * server or client tick event, so a callback that appends side shows which kind of tick ran it.
 * Callbacks append to runs, and after(n) ticks the game n times, then hands back a copy of runs
 * and empties it, so each assertion sees only those ticks. The game and side are static and shared
 * by all tests, while runs belongs to each test instance.
 */
package lormelor.kamenriderlib.util;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import launcher.Launcher;
import lormelor.kamenriderlib.TickToDo;
import lormelor.kamenriderlib.WaitToDo;
import lormelor.kamenriderlib.help.ControllableNeoTick;
import lormelor.kamenriderlib.help.ControllableTick;
import lormelor.kamenriderlib.mixin.stop.ForgeEventMixin;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class TickHelpersTest {
    static Launcher game;
    static String side;
    final List<String> runs = new ArrayList<>();

    @BeforeAll static void start() throws Exception {
        game = Launcher.start();
        game.login("Dev");
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent void s(TickEvent.ServerTickEvent e) { side = "s"; }
            @SubscribeEvent void c(TickEvent.ClientTickEvent e) { side = "c"; }
        });
    }

    List<String> after(int ticks) {
        game.tick(ticks);
        // Copied before the clear, so the returned list keeps what was recorded.
        List<String> got = List.copyOf(runs);
        runs.clear();
        return got;
    }

    @Test void forgeTickTasks() {
        new TickTask(t -> runs.add(side + t), 6, 2);
        // With the client paused, five ticks are expected to record nothing.
        game.client.paused = true;
        assertEquals(List.of(), after(5));
        game.client.paused = false;
        assertEquals(List.of("s4", "c4", "s2", "c2", "s0"), after(9));
        // The expected records show the first callback (r) on server ticks and the second (k) on
        // client ticks.
        new TickSeparateTask(t -> runs.add("r" + side + t), t -> runs.add("k" + side + t), 6, 2.5f, MinecraftForge.EVENT_BUS);
        assertEquals(List.of("rs5", "kc5", "rs0"), after(9));
        new WaitTask(t -> runs.add(side + t), 3);
        assertEquals(List.of(), after(2));
        assertEquals(List.of("s0"), after(5));
        new TickToDo(() -> runs.add(side), 20, 5);
        assertEquals(List.of("s", "c", "s", "c", "s", "c", "s"), after(25));
        new WaitToDo(() -> runs.add(side), 3);
        assertEquals(List.of("s"), after(5));
    }

    @Test void waitTaskRunsOnceWhenServerAndClientThreadsReachZeroTogether() throws Exception {
        CountDownLatch inTask = new CountDownLatch(1), clientDone = new CountDownLatch(1);
        new WaitTask(t -> {
            runs.add("run");
            inTask.countDown();
            // Only the first run blocks, keeping the server thread inside the task until the
            // client tick below has been posted; a repeat run would not wait.
            if (runs.size() == 1) {
                try {
                    clientDone.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }, 1);
        Thread server = new Thread(() -> MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END)));
        server.start();
        // Ensures the client tick is posted while the server thread's run is still in progress, so
        // both threads reach the task's zero together.
        assertTrue(inTask.await(5, TimeUnit.SECONDS));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        clientDone.countDown();
        server.join();
        assertEquals(List.of("run"), runs);
    }

    /**
     * Calls each method of ForgeEventMixin with this name statically, passing args with a new
     * cancellable CallbackInfo appended last, and returns whether any call cancelled it; false
     * when no method has the name.
     */
    static boolean cancelled(String handler, Object... args) throws Exception {
        CallbackInfo ci = new CallbackInfo(handler, true);
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = ci;
        for (Method m : ForgeEventMixin.class.getDeclaredMethods()) {
            if (m.getName().equals(handler)) {
                m.setAccessible(true);
                m.invoke(null, all);
            }
        }
        return ci.isCancelled();
    }

    // one game tick as the woven game runs it, the Forge tick events left out where cancelled
    List<Boolean> neoTick() throws Exception {
        BooleanSupplier time = () -> true;
        MinecraftServer server = game.server;
        return List.of(cancelled("onPreServerTick", time, server), cancelled("onPostServerTick", time, server),
                cancelled("onPreClientTick"), cancelled("onPostClientTick"));
    }

    @Test void neoTasksRunWhileStopped() throws Exception {
        new TickTask(t -> runs.add("forge" + t), 1, 1);
        new NeoTickTask(t -> runs.add("t" + t), 4, 2);
        new NeoWaitTask(t -> runs.add("w" + t), 2);
        ControllableNeoTick c = new ControllableNeoTick(3);
        c.setRun(() -> runs.add("c"));
        c.setAfterOverRun(() -> runs.add("end"));
        // Dev is the first player logged in, so an operator; while time is stopped each of the
        // four handlers is expected to cancel.
        assertTrue(game.command("/timeStop stop Dev true"));
        for (int i = 0; i < 5; i++) assertEquals(List.of(true, true, true, true), neoTick());
        assertEquals(List.of("c", "c", "t2", "w0", "c", "end", "t2", "t0"), runs);
        assertEquals(3, c.getTick());
        assertTrue(game.command("/timeStop stop Dev false"));
        assertEquals(List.of(false, false, false, false), neoTick());
        // Drops the records checked above, which after would otherwise return with the new ones.
        runs.clear();
        assertEquals(List.of("forge0"), after(2));
    }

    @Test void controllableTick() {
        ControllableTick count = new ControllableTick(3);
        count.setRun(() -> runs.add("run" + count.getTick()));
        count.setAfterOverRun(() -> runs.add("after" + count.isOver()));
        assertEquals(List.of("run1", "run2", "run3", "after" + true), after(4));
        ControllableTick min = new ControllableTick(2.0);
        min.setTickMinAdd(0.25);
        min.setPause(true);
        game.tick(3);
        assertEquals(0, min.getTick());
        min.setPause(false);
        game.tick(3);
        assertFalse(min.isOver());
        game.tick(3);
        assertEquals(8, min.getTick());
        assertTrue(min.isOver());
        ControllableTick open = new ControllableTick();
        game.tick(50);
        // Fifty game ticks are expected to give 100 counts, two per game tick.
        assertEquals(100, open.getTick());
        open.over();
        game.tick(2);
        assertEquals(100, open.getTick());
        assertTrue(open.isOver());
    }
}
