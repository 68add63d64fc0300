/*
 * Runs the timeStop and libUtil commands in a launched game with the players Dev and Alex. Each
 * test checks the resulting StopManager state or client timer, and the packet lines that Launcher
 * records. The run helper clears that shared log before each command, so an assertion sees only
 * that command's output. All tests share one game and StopManager's static state, so each test
 * that changes a list or the stop flag changes it back.
 */
package lormelor.kamenriderlib;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import launcher.Launcher;
import lormelor.kamenriderlib.help.StopManager;
import lormelor.kamenriderlib.items.ItemForTest;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TimeStopCommandTest {
    static Launcher game;
    static ServerPlayer dev, alex;

    @BeforeAll static void start() throws Exception {
        game = Launcher.start();
        dev = game.login("Dev");
        alex = game.login("Alex");
    }

    /**
     * Asserts that the command succeeded and returns a copy of the log, so the next command's
     * output can't change a list already returned.
     */
    static List<String> run(String command) {
        Launcher.lines.clear();
        assertTrue(game.command(command));
        return List.copyOf(Launcher.lines);
    }

    /**
     * A packet sent to every player appears twice: once for Dev's local client and once for Alex's
     * remote one.
     */
    static List<String> toAll(String packet) {
        return List.of("packet " + packet + " -> client of Dev", "packet " + packet + " -> client of Alex (not on this machine)");
    }

    @Test void stopAndResume() {
        // Stopping time as Dev leaves Dev free to act, while Alex can be stopped.
        assertTrue(run("/timeStop stop Dev true").containsAll(toAll("StopTimeAll")));
        assertTrue(StopManager.getStop());
        assertFalse(StopManager.canEntityBeStop(dev));
        assertTrue(StopManager.canEntityBeStop(alex));
        // "maybe" is not a boolean, so parsing fails and the stop flag stays set.
        assertFalse(game.command("/timeStop stop Dev maybe"));
        assertTrue(Launcher.lines.get(Launcher.lines.size() - 1).startsWith("command error"));
        // The log was not cleared for this call, so the count of 4 includes the earlier stop
        // command's lines, and the error line comes last.
        assertEquals(4, Launcher.lines.size());
        assertTrue(StopManager.getStop());
        assertTrue(run("/timeStop stop Dev false").containsAll(toAll("StopTimeAll")));
        assertFalse(StopManager.getStop());
        // Alex is no operator
        CommandSourceStack byAlex = new CommandSourceStack(game.server, alex, Launcher::log);
        // Going to the dispatcher directly, without the slash that game.command takes, makes the
        // permission failure surface as an exception instead of a false result.
        assertThrows(CommandSyntaxException.class, () -> game.server.dispatcher.execute("timeStop stop Alex true", byAlex));
        assertFalse(StopManager.getStop());
    }

    @Test void whiteList() {
        assertEquals(toAll("AddToListNet"), run("/timeStop addToWhiteList Alex"));
        assertFalse(StopManager.canEntityBeStop(alex));
        assertEquals(toAll("RemoveListNet"), run("/timeStop removeFromWhiteList Alex"));
        assertTrue(StopManager.canEntityBeStop(alex));
    }

    @Test void whiteSlowList() {
        // @a selects both players, giving 4 lines, which fits one broadcast to both clients for
        // each player added.
        assertEquals(4, run("/timeStop addToWhiteSlowList @a").size());
        assertTrue(StopManager.canEntityDisBeSlow(dev));
        assertTrue(StopManager.canEntityDisBeSlow(alex));
        assertEquals(toAll("RemoveSlowNet"), run("/timeStop removeFromWhiteSlowList Dev"));
        assertFalse(StopManager.canEntityDisBeSlow(dev));
        assertTrue(StopManager.canEntityDisBeSlow(alex));
    }

    @Test void tickRate() {
        // At a rate of 10, only Dev's packet reaches the local client, whose timer value becomes
        // 100.
        assertTrue(run("/timeStop setTickRate 10 Dev").contains("packet TickRateAll -> client of Dev"));
        assertEquals(100f, game.client.f_90991_.f_92521_);
        // Alex's rate goes only to Alex's remote client, so the local value stays 100.
        assertTrue(run("/timeStop setTickRate 40 Alex").contains("packet TickRateAll -> client of Alex (not on this machine)"));
        assertEquals(100f, game.client.f_90991_.f_92521_);
        // Using ItemForTest as Dev changes the local timer value to 50.
        new ItemForTest().m_7203_(dev.m_9236_(), dev, InteractionHand.MAIN_HAND);
        assertEquals(50f, game.client.f_90991_.f_92521_);
    }

    @Test void tickTools() {
        EventBus bus = (EventBus) MinecraftForge.EVENT_BUS;
        for (String kind : List.of("tick", "wait")) {
            int before = bus.size();
            run("/libUtil tickTool " + kind + " 3");
            // the task's server and client handlers, gone when its server counter reaches 0
            assertEquals(before + 2, bus.size());
            // After 2 of the 3 ticks, the counter is at 1 and both handlers remain.
            game.tick(2);
            assertEquals(before + 2, bus.size());
            // The third tick brings the counter to 0, which removes both handlers.
            game.tick(1);
            assertEquals(before, bus.size());
        }
    }
}
