// Stand-in for Forge's PacketDistributor: which players a packet from the server goes to.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    /**
     * Every player in the entity's level counts as tracking here, whereas Forge sends only to
     * players whose clients are tracking the entity.
     */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(entity -> tracking(entity, false));
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(entity -> tracking(entity, true));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(none -> ServerLifecycleHooks.getCurrentServer().players());

    private final Function<T, List<ServerPlayer>> players;

    private PacketDistributor(Function<T, List<ServerPlayer>> players) {
        this.players = players;
    }

    /** The other players in the entity's level, and the entity itself when asked and it is a player. */
    private static List<ServerPlayer> tracking(Entity entity, boolean self) {
        List<ServerPlayer> found = new ArrayList<>();
        entity.m_9236_().m_6907_().forEach(player -> {
            if (player != entity || self) found.add((ServerPlayer) player);
        });
        return found;
    }

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(() -> players.apply(target.get()));
    }

    public PacketTarget noArg() {
        return new PacketTarget(() -> players.apply(null));
    }

    public record PacketTarget(Supplier<List<ServerPlayer>> players) {
    }
}
