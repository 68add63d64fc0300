// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** An object registers its instance listeners, a Class its static ones. */
    void register(Object target);

    void unregister(Object target);

    /** Returns true when the event was canceled. */
    boolean post(Event event);
}
