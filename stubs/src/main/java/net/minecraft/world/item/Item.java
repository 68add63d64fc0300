// Stand-in for the game's Item; every item made gets the next numeric id, as in the game's registry.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public class Item {
    private static final List<Item> REGISTRY = new ArrayList<>();

    public Item(Properties properties) {
        REGISTRY.add(this);
    }

    public static int m_41393_(Item item) {
        return REGISTRY.indexOf(item);
    }

    public static Item m_41445_(int id) {
        return REGISTRY.get(id);
    }

    /** Whether the item is food; no food items exist in the stand-in unless a subclass says so. */
    public boolean m_41472_() {
        return false;
    }

    public static class Properties {
        public Properties m_41491_(CreativeModeTab tab) {
            return this;
        }

        public Properties m_41487_(int maxStackSize) {
            return this;
        }
    }
}
