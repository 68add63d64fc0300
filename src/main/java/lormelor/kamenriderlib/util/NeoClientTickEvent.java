package lormelor.kamenriderlib.util;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

/**
 * Client tick posted by ForgeEventMixin even while time is stopped. It is no ClientTickEvent, so
 * the handlers of the Forge tick events don't receive it.
 */
public class NeoClientTickEvent extends TickEvent {
    public NeoClientTickEvent(Phase phase) {
        super(LogicalSide.CLIENT, phase);
    }
}
