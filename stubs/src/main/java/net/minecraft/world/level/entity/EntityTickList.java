// Stand-in for the game's EntityTickList: a set of entities to tick.
package net.minecraft.world.level.entity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;

public class EntityTickList {
    private final Set<Entity> entities = new LinkedHashSet<>();

    public void m_156908_(Entity entity) {
        entities.add(entity);
    }

    public void m_156912_(Entity entity) {
        entities.remove(entity);
    }

    public boolean m_156914_(Entity entity) {
        return entities.contains(entity);
    }

    public void m_156910_(Consumer<Entity> action) {
        // A copy is walked, so nested passes work here; the game's list rejects those.
        List.copyOf(entities).forEach(action);
    }
}
