/*
 * Starts a dedicated server with no client and checks that each tick helper, given a delay of 1
 * tick, runs its server action on the first server tick. The actions run in the order the helpers
 * were created. The tick-style tasks receive 0 as their first count.
 */
package lormelor.kamenriderlib.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import launcher.Launcher;
import lormelor.kamenriderlib.TickToDo;
import lormelor.kamenriderlib.WaitToDo;
import lormelor.kamenriderlib.help.ControllableNeoTick;
import lormelor.kamenriderlib.help.ControllableTick;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class DedicatedServerTest {
    @Test void tickHelpersRunOnServerTicksWithNoClient() throws Exception {
        Launcher game = Launcher.start(Dist.DEDICATED_SERVER);
        game.login("Dev");
        List<String> runs = new ArrayList<>();
        new TickTask(t -> runs.add("tick" + t), 1, 1);
        // The client callback never appears in the results, because there is no client to run it.
        new TickSeparateTask(t -> runs.add("separate" + t), t -> runs.add("client"), 1, 1, MinecraftForge.EVENT_BUS);
        new WaitTask(t -> runs.add("wait"), 1);
        new TickToDo(() -> runs.add("tickToDo"), 1, 1);
        new WaitToDo(() -> runs.add("waitToDo"), 1);
        new ControllableTick(1).setAfterOverRun(() -> runs.add("controllable"));
        new NeoTickTask(t -> runs.add("neoTick" + t), 1, 1);
        new NeoWaitTask(t -> runs.add("neoWait"), 1);
        new ControllableNeoTick(1).setAfterOverRun(() -> runs.add("neoControllable"));
        game.tick(1);
        // On a dedicated server, the post-server-tick handler does not cancel.
        assertFalse(TickHelpersTest.cancelled("onPostServerTick", (BooleanSupplier) () -> true, game.server));
        assertEquals(List.of("tick0", "separate0", "wait", "tickToDo", "waitToDo", "controllable",
                "neoTick0", "neoWait", "neoControllable"), runs);
    }
}
