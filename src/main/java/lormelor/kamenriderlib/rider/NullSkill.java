/*
 * A Skill named "null" whose useSkill does nothing; SkillRegister registers it as NULL.
 */
package lormelor.kamenriderlib.rider;

import net.minecraft.world.entity.player.Player;

public class NullSkill extends Skill {
    public NullSkill() {
        super("null");
    }

    @Override
    public void useSkill(Player player) {
        // nothing!
    }
}
