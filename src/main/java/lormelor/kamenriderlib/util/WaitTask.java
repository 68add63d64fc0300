/*
 * Runs a Task once after delayTick ticks, counted separately on END-phase ServerTickEvent and
 * ClientTickEvent. The first counter to reach 0 claims the ran flag, runs the task with 0 and
 * unregisters the object. ActionLimit uses it to clear a limit after a set time. A delay of 0 or
 * less fires on the first counted tick. Registration happens in the constructor, so each new
 * instance starts counting at once.
 */
package lormelor.kamenriderlib.util;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class WaitTask {
    Task runnable;
    int delayTick;
    int delayClientTick;
    /**
     * Set by the first counter to reach 0, so the task runs once even when the server and client
     * threads reach 0 together.
     */
    final AtomicBoolean ran = new AtomicBoolean();
    IEventBus bus;
    public WaitTask(IEventBus bus,Task runnable, int delayTick) {
        this.runnable = runnable;
        this.delayTick = delayTick;
        delayClientTick = delayTick;
        this.bus = bus;
        bus.register(this);
    }
    public WaitTask(Task runnable, int delayTick) {
        this(MinecraftForge.EVENT_BUS,runnable,delayTick);
    }
    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event) {
        if(FMLEnvironment.dist.isClient() && Minecraft.m_91087_()==null)return;
        // In a client distribution, counting waits for an instance from m_91087_() and pauses
        // while m_91104_() is true; a dedicated server always counts.
        if(event.phase == TickEvent.Phase.END && (FMLEnvironment.dist.isDedicatedServer() || !Minecraft.m_91087_().m_91104_())) {
            if(event.phase == TickEvent.Phase.END){
                delayTick = delayTick > 0 ? delayTick - 1 :0;
                if (delayTick <= 0 && ran.compareAndSet(false, true)) {
                    runnable.run(delayTick);
                    bus.unregister(this);
                }
            }
        }
    }
    @SubscribeEvent
    public void tick(TickEvent.ClientTickEvent event) {
        if(Minecraft.m_91087_()==null)return;
        if(event.phase == TickEvent.Phase.END && !Minecraft.m_91087_().m_91104_()) {
            if (event.phase == TickEvent.Phase.END && event.side.isClient()) {
                delayClientTick = delayClientTick > 0 ? delayClientTick - 1 :0;
                // When both counters are running, the delay ends on whichever side's tick reaches
                // 0 first, and the other side's handler is removed along with the object.
                if (delayClientTick <= 0 && ran.compareAndSet(false, true)) {
                    runnable.run(delayClientTick);
                    bus.unregister(this);
                }
            }
        }
    }
}
