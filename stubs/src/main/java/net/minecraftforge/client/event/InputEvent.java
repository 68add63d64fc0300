// Stand-in for Forge's client input events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
        /**
         * Forge's Key event also carries scan code, action and modifiers.
         */
        public final int key;

        public Key(int key) {
            this.key = key;
        }
    }

    @Cancelable
    public static class MouseScrollingEvent extends InputEvent {
        public final double scrollDelta;

        public MouseScrollingEvent(double scrollDelta) {
            this.scrollDelta = scrollDelta;
        }
    }
}
