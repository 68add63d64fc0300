/*
 * Static id-to-Skill registry read by Skill.load; the map must be declared before NULL so that it
 * exists when register runs.
 */
package lormelor.kamenriderlib.rider;

import java.util.HashMap;
import java.util.Map;

public class SkillRegister {
    public static final Map<String, Skill> skills = new HashMap<>();

    public static final Skill NULL = register("null",new NullSkill());

    public static Skill register(String id,Skill skill) {
        skills.put(id, skill);
        return skill;
    }
}
