// Stand-in for the game's EntitySelector: a player name or @s, @p, @a, @e, resolved when the command runs.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public record EntitySelector(String playerName, char type) {
    public List<? extends Entity> findEntities(CommandSourceStack source) throws CommandSyntaxException {
        Entity self = source.m_81373_();
        List<Player> players = source.m_81377_().level.m_6907_();
        List<? extends Entity> found = switch (type) {
            case 's' -> self == null ? List.of() : List.of(self);
            // Measures from the entity, so without one the first listed player is taken; the game
            // measures from the source's position.
            case 'p' -> players.stream().min(Comparator.comparingDouble(p -> self == null ? 0
                    : p.m_20318_(1).m_82546_(self.m_20318_(1)).m_82553_())).stream().toList();
            case 'a' -> players;
            case 'e' -> source.m_81377_().level.entities().stream().filter(Entity::m_6084_).toList();
            // Matches case-sensitively; the game ignores case.
            default -> players.stream().filter(p -> p.m_6302_().equals(playerName)).toList();
        };
        if (found.isEmpty()) throw new CommandSyntaxException(type == 'e' ? "No entity was found" : "No player was found");
        return found;
    }

    public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
        List<? extends Entity> found = findEntities(source);
        if (found.size() > 1) throw new CommandSyntaxException("Only one entity is allowed, but the provided selector allows more than one");
        return found.get(0);
    }
}
