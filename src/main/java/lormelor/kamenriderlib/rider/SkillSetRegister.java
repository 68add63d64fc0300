/*
 * Static name-to-SkillSet registry; EMPTY is registered as "empty" holding SkillRegister.NULL at
 * level 0, and reading that field initialises SkillRegister first.
 */
package lormelor.kamenriderlib.rider;

import java.util.HashMap;
import java.util.Map;

public class SkillSetRegister {
    public static final Map<String, SkillSet> skillSets = new HashMap<>();

    public static final SkillSet EMPTY = register("empty", new SkillSet().addSkill(SkillRegister.NULL,0));

    public static SkillSet register(String name, SkillSet skillSet) {
        skillSets.put(name, skillSet);
        return skillSet;
    }
}
