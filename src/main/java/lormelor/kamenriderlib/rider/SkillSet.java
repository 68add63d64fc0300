/*
 * Maps integer skill levels to Skill instances, with at most one skill per level. It stores them
 * in NBT as a list of compounds, each holding a level and, when present, a nested skill.
 */
package lormelor.kamenriderlib.rider;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class SkillSet {
    private final Map<Integer, Skill> skills;

    public SkillSet() {
        this.skills = new HashMap<>();
    }

    /**
     * Rejects null, replaces any skill already at that level, and returns this so calls can chain,
     * as in new SkillSet().addSkill(SkillRegister.NULL, 0).
     */
    public SkillSet addSkill(Skill skill, int skillLevel) {
        if (skill == null) {
            throw new IllegalArgumentException("Cannot add null skill at level " + skillLevel);
        }
        skills.put(skillLevel, skill);
        return this;
    }

    /**
     * Keeps the given map itself, so later changes to that map show up in this set.
     */
    public SkillSet(Map<Integer, Skill> skills) {
        this.skills = skills;
    }

    /**
     * Callers get a copy, so changing the returned map leaves this set untouched.
     */
    public Map<Integer, Skill> getSkills() {
        return new HashMap<>(skills);
    }

    public CompoundTag save(CompoundTag nbt) {
        ListTag skillList = new ListTag();
        for (Map.Entry<Integer, Skill> entry : skills.entrySet()) {
            CompoundTag entryTag = new CompoundTag();
            entryTag.m_128405_("level", entry.getKey());
            // A null value still writes its level, just without a "skill" tag.
            if (entry.getValue() != null) {
                entryTag.m_128365_("skill", entry.getValue().save(new CompoundTag()));
            }
            skillList.add(entryTag);
        }
        nbt.m_128365_("skills", skillList);
        return nbt;
    }

    public static SkillSet load(CompoundTag nbt) {
        Map<Integer, Skill> skills = new HashMap<>();
        ListTag skillList = nbt.m_128437_("skills", 10);
        for (int i = 0; i < skillList.size(); i++) {
            CompoundTag entryTag = skillList.m_128728_(i);
            int level = entryTag.m_128451_("level");
            Skill skill = Skill.load(entryTag.m_128469_("skill"));
            skills.put(level, skill);
        }
        return new SkillSet(skills);
    }
}
