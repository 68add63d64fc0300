/*
 * Works like TickTask but splits the work by side: the ServerTickEvent countdown runs runnable and
 * the ClientTickEvent countdown runs clientTask. Both counters start from the same tick and
 * interval, and whichever reaches 0 first unregisters the object, which ends the other countdown
 * too. The overrides replace both inherited handlers, so the inherited runnable never runs on the
 * client counter.
 */
package lormelor.kamenriderlib.util;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class TickSeparateTask extends TickTask {
    Task clientTask;
    public TickSeparateTask(Task runnable,Task clientTask ,int tick, float interval, IEventBus bus) {
        super(runnable, tick, interval, bus);
        this.clientTask = clientTask;
    }
    @Override
    public void tick(TickEvent.ServerTickEvent event){
        if(FMLEnvironment.dist.isClient() && Minecraft.m_91087_()==null)return;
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
    @Override
    public void tick(TickEvent.ClientTickEvent event){
        if(Minecraft.m_91087_()==null)return;
        if(event.phase == TickEvent.Phase.END && !Minecraft.m_91087_().m_91104_()) {
            if (event.phase == TickEvent.Phase.END && event.side.isClient()) {
                tickClient = tickClient > 0 ? tickClient - 1 : tickClient;
                // clientTask is only called from here, on the client counter's schedule.
                if(tickClient % interval == 0)
                    clientTask.run(tickClient);
                if (tickClient == 0)
                    bus.unregister(this);
            }
        }
    }
}
