/*
 * Holds a named rider's four numeric stats and its SkillSet, and round-trips them through a
 * CompoundTag. save writes the name, the doubles and a nested skillSet compound under fixed keys.
 * load reads the same keys back into a new Rider, so the two methods must keep their key names in
 * step.
 */
package lormelor.kamenriderlib.rider;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;

public class Rider {
    private final String name;
    private double punchPower;
    private double jumpPower;
    private double speedPower;
    private double resistance;
    private SkillSet skillSet;

    public Rider(String name, double punchPower, double jumpPower, double speedPower, double resistance, SkillSet skillSet) {
        this.name = name;
        this.punchPower = punchPower;
        this.jumpPower = jumpPower;
        this.speedPower = speedPower;
        this.resistance = resistance;
        this.skillSet = skillSet;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null in this class, as do getChest, getDriver and getFeet; save writes none of these
     * items.
     */
    public Item getHead(){
        return null;
    }

    public Item getChest() {
        return null;
    }

    public Item getDriver() {
        return null;
    }

    public Item getFeet() {
        return null;
    }

    public double getPunchPower() {
        return punchPower;
    }

    public double getJumpPower() {
        return jumpPower;
    }

    public double getSpeedPower() {
        return speedPower;
    }

    public double getResistance() {
        return resistance;
    }

    public SkillSet getSkillSet() {
        return skillSet;
    }

    public CompoundTag save(CompoundTag nbt) {
        nbt.m_128359_("name", name);
        nbt.m_128347_("punchPower", punchPower);
        nbt.m_128347_("jumpPower", jumpPower);
        nbt.m_128347_("speedPower", speedPower);
        nbt.m_128347_("resistance", resistance);
        // skillSet must be non-null here, since its save is called directly to fill a fresh
        // compound.
        nbt.m_128365_("skillSet", skillSet.save(new CompoundTag()));
        return nbt;
    }

    /**
     * Builds a new instance rather than returning a RiderRegister entry, so the result is never
     * the registered object itself.
     */
    public static Rider load(CompoundTag nbt) {
        String name = nbt.m_128461_("name");
        double punchPower = nbt.m_128459_("punchPower");
        double jumpPower = nbt.m_128459_("jumpPower");
        double speedPower = nbt.m_128459_("speedPower");
        double resistance = nbt.m_128459_("resistance");
        SkillSet skillSet = SkillSet.load(nbt.m_128469_("skillSet"));
        return new Rider(name, punchPower, jumpPower, speedPower, resistance, skillSet);
    }
}
