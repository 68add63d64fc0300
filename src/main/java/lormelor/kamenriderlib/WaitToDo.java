/*
 * Runs a task once after a delay in ticks, counting down separately on server tick ends and client
 * tick ends. Whichever counter reaches zero first runs the task and unregisters the object.
 */
package lormelor.kamenriderlib;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class WaitToDo {
    Runnable runnable;
    int delayTick;
	int delayClientTick;
	/**
	 * Set by the first counter to reach 0, so the task runs once even when the server and client
	 * threads reach 0 together.
	 */
	final AtomicBoolean ran = new AtomicBoolean();
	IEventBus bus;
	public WaitToDo(Runnable runnable, int delayTick){
		this(MinecraftForge.EVENT_BUS, runnable, delayTick);
	}
	public WaitToDo(IEventBus bus, Runnable runnable, int delayTick) {
		this.runnable = runnable;
		this.delayTick = delayTick;
		this.delayClientTick = delayTick;
		this.bus = bus;
		bus.register(this);
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// On a dedicated server every tick end counts. Otherwise a tick end counts only while
		// m_91087_() is non-null and its m_91104_() is false.
		if ((FMLEnvironment.dist.isDedicatedServer() || Minecraft.m_91087_() != null && !Minecraft.m_91087_().m_91104_())
				&& event.phase == TickEvent.Phase.END) {
			// The counter is clamped at zero, so a delay of 0 or less fires on the first tick end
			// that counts.
			delayTick = delayTick > 0 ? delayTick - 1 : 0;
			if (delayTick <= 0 && ran.compareAndSet(false, true)) {
				runnable.run();
				// This drops both handlers; the flag covers a handler already running on the other
				// thread.
				bus.unregister(this);
			}
		}
	}

	@SubscribeEvent
	public void tick(TickEvent.ClientTickEvent event) {
		if (Minecraft.m_91087_() != null
				&& event.phase == TickEvent.Phase.END && event.side.isClient() && !Minecraft.m_91087_().m_91104_()) {
			delayClientTick = delayClientTick > 0 ? delayClientTick - 1 : 0;
			if (delayClientTick <= 0 && ran.compareAndSet(false, true)) {
                runnable.run();
				bus.unregister(this);
			}
		}
	}
}
