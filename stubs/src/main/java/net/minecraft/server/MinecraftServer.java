// Stand-in for the game's MinecraftServer: one level, its players, its operators and the command dispatcher.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    public final Level level = new Level(false);
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /** Names of the players with operator rights. */
    public final Set<String> ops = new HashSet<>();

    public MinecraftServer() {
        ServerLifecycleHooks.currentServer = this;
    }

    public List<ServerPlayer> players() {
        return level.m_6907_().stream().map(ServerPlayer.class::cast).toList();
    }
}
