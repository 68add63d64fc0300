/*
 * Repeats a task at an interval while two separate counters count a tick budget down to zero. One
 * counter is driven by server tick ends and the other by client tick ends. Both counters start
 * from the same value.
 */
package lormelor.kamenriderlib;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class TickToDo {
	Runnable runnable;
	int tick;
	int tickClient;
	float interval;
	IEventBus bus;
    public TickToDo(Runnable runnable, int tick,float interval){
        this(runnable, tick, interval,MinecraftForge.EVENT_BUS);
    }
	public TickToDo(Runnable runnable, int tick, float interval,IEventBus bus) {
		this.runnable = runnable;
		this.tick = tick;
		this.tickClient = tick;
		this.interval = interval;
		this.bus = bus;
		bus.register(this);
    }

    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event) {
		if ((FMLEnvironment.dist.isDedicatedServer() || Minecraft.m_91087_() != null && !Minecraft.m_91087_().m_91104_())
				&& event.phase == TickEvent.Phase.END) {
            tick = tick > 0 ? tick - 1 : tick;
            // With tick 10 and interval 5, the counter passes 9 down to 0, so the task runs at 5
            // and at 0. An interval of 0 makes the float remainder NaN, so the task never runs.
            if (tick % interval == 0) {
                runnable.run();
            }
			if (tick == 0) {
				// Unregistering removes both handlers, so whichever counter reaches zero first
				// also stops the other.
				bus.unregister(this);
			}
		}
	}
    @SubscribeEvent
    public void tick(TickEvent.ClientTickEvent event) {
		if (Minecraft.m_91087_() != null
				&& event.phase == TickEvent.Phase.END && event.side.isClient() && !Minecraft.m_91087_().m_91104_()) {
            tickClient = tickClient > 0 ? tickClient - 1 : tickClient;
            if (tickClient % interval == 0) {
                runnable.run();
			}
			if (tickClient == 0) {
				bus.unregister(this);
			}
		}
    }
}
