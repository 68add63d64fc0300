/*
 * Repeats a Task on a countdown, with one counter advanced by END-phase ServerTickEvent and
 * another by ClientTickEvent. Both counters start from tick and both run the same runnable. Each
 * counted tick lowers a counter before testing it, runs the task when the counter divides evenly
 * by interval, and unregisters the object when it reaches 0, which stops both handlers.
 * Constructing the object registers it on the bus.
 */
package lormelor.kamenriderlib.util;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class TickTask {
    Task runnable;
    int tick;
    int tickClient;
    float interval;
    IEventBus bus;
    public TickTask(Task runnable, int tick,float interval,IEventBus bus){
        this.runnable = runnable;
        this.tick = tick;
        tickClient = tick;
        this.interval = interval;
        this.bus = bus;
        bus.register(this);
    }
    public TickTask(Task runnable, int tick,float interval){
        this(runnable,tick,interval, MinecraftForge.EVENT_BUS);

    }
    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event){
        if(FMLEnvironment.dist.isClient() && Minecraft.m_91087_()==null)return;
        // In a client distribution, the server counter only moves while m_91104_() is false; a
        // dedicated server always counts.
        if(event.phase == TickEvent.Phase.END && (FMLEnvironment.dist.isDedicatedServer() || !Minecraft.m_91087_().m_91104_())) {
            if(event.phase == TickEvent.Phase.END){
                tick = tick > 0 ? tick - 1 : tick;
                if(tick % interval == 0)
                    runnable.run(tick);
                if (tick == 0)
                    bus.unregister(this);
            }
        }
    }
    @SubscribeEvent
    public void tick(TickEvent.ClientTickEvent event){
        if(Minecraft.m_91087_()==null)return;
        if(event.phase == TickEvent.Phase.END && !Minecraft.m_91087_().m_91104_()) {
            if (event.phase == TickEvent.Phase.END && event.side.isClient()) {
                // With tick 6 and interval 2, the task runs at 4, 2 and 0. An interval of 0 makes
                // the float remainder NaN, so the task never runs, but the counter still
                // unregisters at 0.
                tickClient = tickClient > 0 ? tickClient - 1 : tickClient;
                if(tickClient % interval == 0)
                    runnable.run(tickClient);
                if (tickClient == 0)
                    bus.unregister(this);
            }
        }
    }
}
