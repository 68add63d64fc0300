// Stand-in for the game's CommandSourceStack: who runs a command, on which server, and where feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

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

    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        feedback.accept(message.get().toString());
    }
}
