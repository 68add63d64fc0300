// Stand-in for the game's ServerPlayer: the server's copy of a logged-in player.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, Level level, String name) {
        super(level, name);
        this.server = server;
    }
}
