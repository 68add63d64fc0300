/*
 * Runs a Task once after a delay counted in END-phase NeoServerTickEvent and NeoClientTickEvent
 * ticks, with one counter for each event kind. Whichever counter first reaches 0 wins the ran
 * flag, runs the task and unregisters the object, so the other counter never fires it.
 * Registration happens in the constructor.
 */
package lormelor.kamenriderlib.util;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class NeoWaitTask {
    Task runnable;
    int delayTick;
    int delayClientTick;
    /**
     * Set by the first counter to reach 0, so the task runs once even when the server and client
     * threads reach 0 together.
     */
    final AtomicBoolean ran = new AtomicBoolean();
    IEventBus bus;
    public NeoWaitTask(IEventBus bus,Task runnable, int delayTick) {
        this.runnable = runnable;
        this.delayTick = delayTick;
        delayClientTick = delayTick;
        this.bus = bus;
        bus.register(this);
    }
    public NeoWaitTask(Task runnable, int delayTick) {
        this(MinecraftForge.EVENT_BUS,runnable,delayTick);
    }
    @SubscribeEvent
    public void tickNeoServer(NeoServerTickEvent event) {
        // In a client distribution, the server handler waits until m_91087_() returns an instance
        // and then counts only while m_91104_() is false.
        if(FMLEnvironment.dist.isClient() && Minecraft.m_91087_()==null)return;
        if (event.phase == TickEvent.Phase.END && (FMLEnvironment.dist.isDedicatedServer() || !Minecraft.m_91087_().m_91104_())) {
            // Negative counts are clamped to 0, so the task is always given 0. A delay of 3 runs
            // on the third counted tick, and a delay of 0 or less runs on the first.
            delayTick = delayTick > 0 ? delayTick - 1 :0;
            if (delayTick <= 0 && ran.compareAndSet(false, true)) {
                runnable.run(delayTick);
                bus.unregister(this);
            }
        }
    }
    @SubscribeEvent
    public void tickNeoClient(NeoClientTickEvent event) {
        if(Minecraft.m_91087_()==null)return;
        if (event.phase == TickEvent.Phase.END && event.side.isClient() && !Minecraft.m_91087_().m_91104_()) {
            delayClientTick = delayClientTick > 0 ? delayClientTick - 1 :0;
            if (delayClientTick <= 0 && ran.compareAndSet(false, true)) {
                runnable.run(delayClientTick);
                bus.unregister(this);
            }
        }
    }
}
