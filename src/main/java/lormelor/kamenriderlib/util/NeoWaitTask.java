package lormelor.kamenriderlib.util;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * One-shot delay on the Neo tick events. The constructor registers it, so creating one schedules
 * it.
 */
public class NeoWaitTask {
    Task runnable;
    int delayTick;
    int delayClientTick;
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
        if(Minecraft.m_91087_()==null)return;
        if (event.phase == TickEvent.Phase.END && !Minecraft.m_91087_().m_91104_()) {
            // Clamped at 0, so a delay of 0 or less fires on the first END event; 3 fires on the
            // third.
            delayTick = delayTick > 0 ? delayTick - 1 :0;
            if (delayTick <= 0) {
                runnable.run(delayTick);
                // unregister drops both handlers, so the first counter to reach 0 ends the task.
                bus.unregister(this);
            }
        }
    }
    @SubscribeEvent
    public void tickNeoClient(NeoClientTickEvent event) {
        if(Minecraft.m_91087_()==null)return;
        if (event.phase == TickEvent.Phase.END && event.side.isClient() && !Minecraft.m_91087_().m_91104_()) {
            delayClientTick = delayClientTick > 0 ? delayClientTick - 1 :0;
            if (delayClientTick <= 0) {
                runnable.run(delayClientTick);
                bus.unregister(this);
            }
        }
    }
}
