/*
 * Base type for a named skill whose subclasses implement useSkill. Only the name is saved, and
 * load resolves it back to the shared instance in SkillRegister.
 */
package lormelor.kamenriderlib.rider;

import lormelor.kamenriderlib.Network.PlayerValueBase;
import lormelor.kamenriderlib.util.WaitTask;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public abstract class Skill {
    String name;
    public Skill(String name) {
        this.name = name;
    }

    public abstract void useSkill(Player player);

    public String getName() {
        return name;
    }

    public CompoundTag save(CompoundTag nbt) {
        nbt.m_128359_("name", name);
        return nbt;
    }

    public static Skill load(CompoundTag nbt) {
        String name = nbt.m_128461_("name");
        // A name that is not registered yields null from the map lookup.
        return SkillRegister.skills.get(name);
    }


    //冷却
    public void cooldownRun(Player player, int time) {
        // Sets skillCooldown and syncs it at once; then a WaitTask given time clears it and syncs
        // again, and the lambda looks the player's variables up anew when it runs.
        PlayerValueBase.getPlayerVar(player).skillCooldown = true;
        PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
        new WaitTask(t->{
            PlayerValueBase.getPlayerVar(player).skillCooldown = false;
            PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
        }, time);
    }
}
