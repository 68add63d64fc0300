package lormelor.kamenriderlib.util;

import java.util.function.BooleanSupplier;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

/**
 * Server tick posted by ForgeEventMixin even while time is stopped. It is no ServerTickEvent, so
 * the handlers of the Forge tick events don't receive it.
 */
public class NeoServerTickEvent extends TickEvent {
    public final BooleanSupplier haveTime;

    public NeoServerTickEvent(Phase phase, BooleanSupplier haveTime) {
        super(LogicalSide.SERVER, phase);
        this.haveTime = haveTime;
    }
}
