package lormelor.kamenriderlib.Interface;

import net.minecraft.world.entity.Entity;

/**
 * Added to ClientLevel by ClientLevelMixin: entities in this list still tick while time is stopped.
 */
public interface IClientLevel {
    void tickWhiteListEntities();

    void addTickWhiteListEntities(Entity entity);

    void removeTickWhiteListEntities(Entity entity);

    void removeAll();

    boolean isInList(Entity entity);
}
