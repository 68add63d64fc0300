/*
 * Tests the rider, skill and skill-set registries, saving and loading a Rider through NBT, and how
 * skill cooldowns are mirrored to both the server and client player variables.
 */
package lormelor.kamenriderlib.rider;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import launcher.Launcher;
import lormelor.kamenriderlib.Network.PlayerValueBase;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RiderTest {
    static Launcher game;
    static ServerPlayer dev;

    @BeforeAll static void start() throws Exception {
        game = Launcher.start();
        dev = game.login("Dev");
    }

    /**
     * Builds a skill whose use does nothing, since only its registration and storage are checked.
     */
    static Skill skill(String name) {
        return new Skill(name) {
            public void useSkill(Player player) {
            }
        };
    }

    @Test void registersAndNbt() {
        assertSame(RiderRegister.EMPTY, RiderRegister.riders.get("null"));
        assertSame(SkillSetRegister.EMPTY, SkillSetRegister.skillSets.get("empty"));
        Skill fly = SkillRegister.register("fly", skill("fly"));
        // Only "fly" is registered; "ghost" goes into slot 2 without being registered.
        Rider r = RiderRegister.register(new Rider("kuuga", 1.5, 2, 3, 4, new SkillSet().addSkill(fly, 1).addSkill(skill("ghost"), 2)));
        assertSame(r, RiderRegister.riders.get("kuuga"));
        // Loading builds a new Rider whose registered skill resolves to the same instance.
        Rider l = Rider.load(r.save(new CompoundTag()));
        assertNotSame(r, l);
        assertEquals(List.of("kuuga", 1.5, 2.0, 3.0, 4.0), List.of(l.getName(), l.getPunchPower(), l.getJumpPower(), l.getSpeedPower(), l.getResistance()));
        Map<Integer, Skill> skills = l.getSkillSet().getSkills();
        assertEquals(2, skills.size());
        assertSame(fly, skills.get(1));
        // The unregistered skill comes back as a slot 2 entry with a null value.
        assertTrue(skills.containsKey(2));
        assertNull(skills.get(2));
        assertThrows(IllegalArgumentException.class, () -> new SkillSet().addSkill(null, 1));
        // The empty rider's skill set loads with the NULL skill in slot 0.
        assertSame(SkillRegister.NULL, Rider.load(RiderRegister.EMPTY.save(new CompoundTag())).getSkillSet().getSkills().get(0));
    }

    @Test void cooldown() {
        PlayerValueBase.PlayerVariables s = PlayerValueBase.getPlayerVar(dev), c = PlayerValueBase.getPlayerVar(game.client.f_91074_);
        // A cooldown of 2 sets the flag on both sides; it survives 1 tick and clears after the
        // second.
        SkillRegister.NULL.cooldownRun(dev, 2);
        assertTrue(s.skillCooldown && c.skillCooldown);
        game.tick(1);
        assertTrue(c.skillCooldown);
        game.tick(1);
        assertFalse(s.skillCooldown || c.skillCooldown);
    }
}
