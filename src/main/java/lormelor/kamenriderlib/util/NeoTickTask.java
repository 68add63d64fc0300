/*
 * Repeats a Task on a countdown driven by NeoServerTickEvent and NeoClientTickEvent, with a
 * separate counter for each so the task can run from both. Each counted END-phase tick lowers its
 * counter before the check and runs the task whenever the counter divides evenly by interval. Once
 * a counter hits 0, the handler unregisters the whole object, which also stops the other counter.
 * The constructor registers on the given bus, so creating the object starts it.
 */
package lormelor.kamenriderlib.util;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class NeoTickTask {
    Task runnable;
    int tick;
    int tickClient;
    float interval;
    IEventBus bus;
    public NeoTickTask(Task runnable, int tick,float interval,IEventBus bus){
        this.runnable = runnable;
        this.tick = tick;
        tickClient = tick;
        this.interval = interval;
        this.bus = bus;
        bus.register(this);
    }
    public NeoTickTask(Task runnable, int tick,float interval){
        this(runnable,tick,interval, MinecraftForge.EVENT_BUS);

    }
    @SubscribeEvent
    public void tickNeoServer(NeoServerTickEvent event){
        if(FMLEnvironment.dist.isClient() && Minecraft.m_91087_()==null)return;
        if(event.phase == TickEvent.Phase.END && (FMLEnvironment.dist.isDedicatedServer() || !Minecraft.m_91087_().m_91104_())) {
            // With tick 10 and interval 5, the counter goes 9, 8 and so on, the task runs at 5 and
            // at 0, and then the object unregisters. A start of 0 runs once, with 0, on the first
            // tick.
            tick = tick > 0 ? tick - 1 : tick;
            if(tick % interval == 0)
                runnable.run(tick);
            if (tick == 0)
                bus.unregister(this);
        }
    }
    @SubscribeEvent
    public void tickNeoClient(NeoClientTickEvent event){
        if(Minecraft.m_91087_()==null)return;
        if(event.phase == TickEvent.Phase.END && event.side.isClient() && !Minecraft.m_91087_().m_91104_()) {
            tickClient = tickClient > 0 ? tickClient - 1 : tickClient;
            if(tickClient % interval == 0)
                runnable.run(tickClient);
            if (tickClient == 0)
                bus.unregister(this);
        }
    }
}
