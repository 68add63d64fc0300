// Stand-in for the game's Level: the entities of one world on one side, by id and UUID.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    /** Adds the entity unless a listener of EntityJoinLevelEvent cancels it. */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        // An entity with an id already present replaces the old one here; the game's server level
        // refuses an entity whose UUID it already has.
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    public Player m_46003_(UUID uuid) {
        for (Player player : m_6907_()) {
            if (player.m_142081_().equals(uuid)) return player;
        }
        return null;
    }

    public List<Entity> entities() {
        return List.copyOf(entities.values());
    }

    public List<Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (entity instanceof Player player) players.add(player);
        }
        return players;
    }

    /** Ticks every entity once and drops the removed ones. */
    public void tick() {
        for (Entity entity : List.copyOf(entities.values())) {
            if (!entity.m_213877_()) m_46653_(Entity::m_8119_, entity);
        }
        entities.values().removeIf(Entity::m_213877_);
    }

    public void m_46653_(Consumer<Entity> ticker, Entity entity) {
        // The ticker runs directly here; the game catches any throwable at this point and turns it
        // into a crash report.
        ticker.accept(entity);
    }
}
