/*
 * Server-side bodies of the time commands. Each method first changes StopManager's static state in
 * this process, then sends the matching packet through LibNewNet.sendToAny so clients apply the
 * same change. setStop and setTickRate also hand the command source a feedback message. The
 * server's state is set before any client is told.
 */
package lormelor.kamenriderlib;

import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;

import lormelor.kamenriderlib.Network.LibNewNet;
import lormelor.kamenriderlib.Network.stop.AddToListNet;
import lormelor.kamenriderlib.Network.stop.AddToSlowNet;
import lormelor.kamenriderlib.Network.stop.RemoveListNet;
import lormelor.kamenriderlib.Network.stop.RemoveSlowNet;
import lormelor.kamenriderlib.Network.stop.StopTimeAll;
import lormelor.kamenriderlib.help.StopManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * What the /timeStop commands do: each changes the server's state and tells every client.
 */
public class ModCommand {
    public static void play(CommandContext<CommandSourceStack> context, Entity entity) {
        setStop(context, entity, true);
    }

    public static void replay(CommandContext<CommandSourceStack> context, Entity entity) {
        setStop(context, entity, false);
    }

    /**
     * play and replay share this body. Only a Player can be the stopper, so any other entity is
     * stored as no stopper, yet its UUID still travels to clients in StopTimeAll.
     */
    private static void setStop(CommandContext<CommandSourceStack> context, Entity entity, boolean stop) {
        StopManager.setStop(stop, entity instanceof Player player ? player : null);
        LibNewNet.sendToAny(new StopTimeAll(stop, entity.m_142081_()));
        context.getSource().m_288197_(() -> Component.m_237113_(stop ? "Time stopped" : "Time resumes"), true);
    }

    /**
     * Each entity is handled on its own, with one white-list add and one AddToListNet each, so n
     * entities send n packets. Adding an entity that is already listed leaves the set as it is.
     */
    public static void addToList(Collection<? extends Entity> entities) {
        entities.forEach(entity -> {
            StopManager.addToStopWhiteList(entity.m_142081_());
            LibNewNet.sendToAny(new AddToListNet(entity.m_142081_()));
        });
    }

    public static void removeFromList(Collection<? extends Entity> entities) {
        entities.forEach(entity -> {
            StopManager.removeFromStopWhiteList(entity.m_142081_());
            LibNewNet.sendToAny(new RemoveListNet(entity.m_142081_()));
        });
    }

    public static void addToSlowList(Collection<? extends Entity> entities) {
        entities.forEach(entity -> {
            StopManager.addToSlowWhiteList(entity.m_142081_());
            LibNewNet.sendToAny(new AddToSlowNet(entity.m_142081_()));
        });
    }

    public static void removeFromSlowList(Collection<? extends Entity> entities) {
        entities.forEach(entity -> {
            StopManager.removeFromSlowWhiteList(entity.m_142081_());
            LibNewNet.sendToAny(new RemoveSlowNet(entity.m_142081_()));
        });
    }

    /**
     * The entity must be a Player, or the cast throws. StopManager sends the rate to that player's
     * client only when it is a ServerPlayer; a tick of 10 ends up as 100 ms per client tick.
     */
    public static void setTickRate(CommandContext<CommandSourceStack> context, int tick, Entity player) {
        StopManager.setTickRate((Player) player, tick);
        context.getSource().m_288197_(() -> Component.m_237113_("Tick rate set to " + tick), true);
    }
}
