// Stand-in for the game's CommandSourceStack: who runs a command, on which server, and where feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Entity entity;
    private final Consumer<String> feedback;

    public CommandSourceStack(MinecraftServer server, Entity entity, Consumer<String> feedback) {
        this.server = server;
        this.entity = entity;
        this.feedback = feedback;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public Entity m_81373_() {
        return entity;
    }

    /** The server itself and operators have level 4, other players 0. */
    public boolean m_6761_(int level) {
        boolean op = entity == null || entity instanceof Player player && server.ops.contains(player.m_6302_());
        return (op ? 4 : 0) >= level;
    }

    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        feedback.accept(message.get().toString());
    }
}
