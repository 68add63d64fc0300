/*
 * Tests the player helpers using a server player, Dev, and the local client player. ActionLimit
 * sets limits that expire after a number of ticks, or boolean limits with no timeout, and its
 * event handlers release keys, zero movement and cancel scrolling or item use. The tests also
 * cover saving and restoring armor, KeyCancel with its key white list, PlayerMove's packet round
 * trip, RenderUtil's model lookups and render toggle, and MathUtil geometry. Calls made on the
 * server copy their state to the client's player variables, so the checks read both sides.
 */
package lormelor.kamenriderlib.util;

import static lormelor.kamenriderlib.Network.PlayerValueBase.getPlayerVar;
import static lormelor.kamenriderlib.client.KeyCancel.*;
import static lormelor.kamenriderlib.util.ActionLimit.*;
import static lormelor.kamenriderlib.util.MathUtil.*;
import static lormelor.kamenriderlib.util.RenderUtil.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraftforge.event.TickEvent.Phase.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import launcher.Launcher;
import lormelor.kamenriderlib.client.ModNbt;
import lormelor.kamenriderlib.help.PlayerMove;
import net.minecraft.client.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayerHelpersTest {
    static Launcher game;
    static ServerPlayer dev;
    static LocalPlayer cli;

    @BeforeAll static void start() throws Exception {
        game = Launcher.start();
        dev = game.login("Dev");
        cli = game.client.f_91074_;
    }

    /**
     * Returns true when a listener cancelled the event, as Forge's EventBus.post does.
     */
    static boolean post(Event e) {
        return MinecraftForge.EVENT_BUS.post(e);
    }

    static boolean use(InteractionHand hand) {
        return post(new PlayerInteractEvent.RightClickItem(dev, hand));
    }

    static ItemStack stack() {
        return new ItemStack(new Item(new Item.Properties()), 1);
    }

    @Test void limitsSetAndClear() {
        var c = getPlayerVar(cli);
        // The move limit lasts 1 tick, and the hot bar and inventory limits last 2.
        limitMove(dev, 1);
        limitHotBar(dev, 2);
        limitInventory(dev, 2);
        assertTrue(c.keyMoveLimit && c.keyHotBarLimit && c.keyInventoryLimit);
        game.tick(1);
        assertFalse(c.keyMoveLimit || getPlayerVar(dev).keyMoveLimit);
        assertTrue(c.keyHotBarLimit && c.keyInventoryLimit);
        game.tick(1);
        assertFalse(c.keyHotBarLimit || c.keyInventoryLimit || getPlayerVar(dev).keyInventoryLimit);
        // The boolean overloads set the limits with no tick count, so they stay on.
        limitMove(dev, true);
        limitHotBar(dev, true);
        limitInventory(dev, true);
        assertTrue(c.keyMoveLimit && c.keyHotBarLimit && c.keyInventoryLimit);
    }

    @Test void limitHandlers() {
        var s = getPlayerVar(dev);
        var c = getPlayerVar(cli);
        // The flags are cleared first, because limitsSetAndClear leaves them set for good.
        s.keyMoveLimit = s.keyInventoryLimit = c.keyMoveLimit = c.keyHotBarLimit = false;
        var o = game.client.f_91066_;
        // Seven movement key mappings are pressed; a key event releases them only while the move
        // limit is on.
        var keys = List.of(o.f_92085_, o.f_92086_, o.f_92087_, o.f_92088_, o.f_92089_, o.f_92090_, o.f_92091_);
        keys.forEach(k -> k.m_7249_(true));
        post(new InputEvent.Key(87));
        assertTrue(keys.stream().allMatch(KeyMapping::m_90857_));
        c.keyMoveLimit = true;
        post(new InputEvent.Key(87));
        assertTrue(keys.stream().noneMatch(KeyMapping::m_90857_));
        dev.m_20334_(1, 2, 3);
        dev.f_20900_ = dev.f_20902_ = 1;
        // START with the limit off leaves the motion alone, and END with the limit on does too, so
        // only START acts.
        post(new TickEvent.PlayerTickEvent(START, dev));
        s.keyMoveLimit = true;
        post(new TickEvent.PlayerTickEvent(END, dev));
        assertEquals("(1.0, 2.0, 3.0)", dev.m_20184_().toString());
        post(new TickEvent.PlayerTickEvent(START, dev));
        // With the limit on, START zeroes horizontal velocity, keeps the vertical 2, and zeroes
        // both input fields.
        assertEquals("(0.0, 2.0, 0.0)", dev.m_20184_().toString());
        assertEquals(List.of(0f, 0f), List.of(dev.f_20900_, dev.f_20902_));
        assertFalse(post(new InputEvent.MouseScrollingEvent(1)));
        c.keyHotBarLimit = true;
        // Scrolling is cancelled only while the hot bar limit is on.
        assertTrue(post(new InputEvent.MouseScrollingEvent(1)));
        dev.m_8061_(MAINHAND, new ItemStack(new BlockItem(new Item.Properties()), 1));
        assertFalse(use(MAIN_HAND));
        s.keyInventoryLimit = true;
        // With the inventory limit on, using the block item in the main hand is cancelled; using
        // the off hand or an empty hand is not.
        assertTrue(use(MAIN_HAND));
        assertFalse(use(OFF_HAND));
        assertFalse(post(new PlayerInteractEvent.RightClickEmpty(dev, MAIN_HAND)));
        dev.m_8061_(MAINHAND, new ItemStack(new Item(new Item.Properties()) {
            public boolean m_41472_() {
                return true;
            }
        }, 1));
        // An item whose overridden method returns true is blocked too, while a plain item is not.
        assertTrue(use(MAIN_HAND));
        dev.m_8061_(MAINHAND, stack());
        assertFalse(use(MAIN_HAND));
    }

    @Test void armorSaveRelease() {
        ItemStack head = stack(), chest = stack(), legs = stack(), feet = stack();
        dev.m_8061_(HEAD, head);
        dev.m_8061_(CHEST, chest);
        dev.m_8061_(FEET, feet);
        // The legs slot is empty when the armor is saved.
        ArmorItemSave.save(dev);
        for (EquipmentSlot e : EquipmentSlot.values()) dev.m_8061_(e, legs);
        ArmorItemSave.release(dev);
        // Release puts back the saved head, chest and feet, while the legs slot keeps the stack
        // set after the save.
        assertEquals(List.of(head, chest, legs, feet), List.of(dev.m_6844_(HEAD), dev.m_6844_(CHEST), dev.m_6844_(LEGS), dev.m_6844_(FEET)));
        // The client variable gets the chest piece's item.
        assertSame(chest.m_41720_(), getPlayerVar(cli).item_body.m_41720_());
    }

    static boolean canceled() {
        // Reads the KeyCancel flag from the client player's persistent data.
        return cli.getPersistentData().m_128471_(ModNbt.KeyCancel.getId());
    }

    @Test void keyCancel() {
        cancelAll(dev);
        assertTrue(canceled());
        // Without a duration, the cancel lasts until popCancel.
        popCancel(dev);
        assertFalse(canceled());
        // With a duration of 2, the flag holds after 1 tick and clears after the second.
        cancelAll(dev, 2);
        game.tick(1);
        assertTrue(canceled());
        game.tick(1);
        assertFalse(canceled());
        addKeyWhite(dev, List.of(65, 87));
        int[] white = getWhiteKey(cli);
        assertArrayEquals(new int[] {65, 87}, white);
        assertTrue(contains(white, 87));
        assertFalse(contains(white, 66));
        cancelAll(dev);
        assertTrue(canceled());
        // A later cancelAll leaves the key white list as it was.
        assertArrayEquals(white, getWhiteKey(cli));
        removeKeyWhite(dev);
        assertEquals(0, getWhiteKey(cli).length);
    }

    @Test void deltaMove() {
        // The move goes to the server as one packet and comes back to Dev's client as another, so
        // the log ends with those two lines.
        PlayerMove.DeltaMove(cli, 0.5, 1, -2);
        var l = Launcher.lines;
        assertEquals(List.of("packet PlayerMoveServerPacket -> server from Dev", "packet PlayerMoveAllPacket -> client of Dev"),
                l.subList(l.size() - 2, l.size()));
        assertEquals("(0.5, 1.0, -2.0)", cli.m_20184_().toString());
        // The velocity is replaced, not added to: the result is (3, 0, 1), not the sum.
        PlayerMove.DeltaMove(cli, new Vec3(3, 0, 1));
        assertEquals("(3.0, 0.0, 1.0)", cli.m_20184_().toString());
    }

    @Test void renderUtil() {
        ItemStack a = stack();
        var m = getItemModel(cli, a);
        // The same stack instance gives back the same model object, and a new stack gives a
        // different one.
        assertSame(m, getItemModel(cli, a));
        assertNotSame(m, getItemModel(cli, stack()));
        var p = getPlayerModel(cli);
        assertEquals(List.of(p.f_102808_, p.f_102810_, p.f_102812_, p.f_102811_, p.f_102814_, p.f_102813_),
                List.of(getPlayerHead(cli), getPlayerBody(cli), getPlayerArm(cli, true),
                        getPlayerArm(cli, false), getPlayerLeg(cli, true), getPlayerLeg(cli, false)));
        // The render switch set on the server reaches the client's canRender flag.
        turnPlayerRender(dev, false);
        assertFalse(getPlayerVar(cli).canRender);
        turnPlayerRender(dev, true);
        assertTrue(getPlayerVar(cli).canRender);
    }

    static void vec(double x, double y, double z, Vec3 v) {
        assertArrayEquals(new double[] {x, y, z}, new double[] {v.f_82479_, v.f_82480_, v.f_82481_}, 1e-9);
    }

    @Test void mathUtil() {
        dev.m_20219_(new Vec3(1, 2, 3));
        dev.m_146922_(60);
        // From (1, 2, 3) with yaw 60, radius 2, angle 30 and height 1 give (1, 3, 5): 2 blocks
        // along +z and 1 up.
        vec(1, 3, 5, positionOnCircle(dev, 2, 30, 1));
        dev.m_146922_(0);
        dev.m_20334_(1, 1, 1);
        forwardMove(dev, 2, 1);
        // At yaw 0, the horizontal velocity becomes 2 along +z and the y velocity ends at 1.
        vec(0, 1, 2, dev.m_20184_());
        Vec3 from = new Vec3(1, 2, 3), to = new Vec3(4, 6, 3);
        // to - from = (3, 4, 0); normalizing by its length of 5 gives (0.6, 0.8, 0).
        vec(3, 4, 0, vectorFromTo(from, to, false));
        vec(0.6, 0.8, 0, vectorFromTo(from, to, true));
        // Model units are divided by 16, so (8, 16, 24) becomes (0.5, 1, 1.5).
        vec(0.5, 1, 1.5, modelToPhysicsVec3(new Vec3(8, 16, 24)));
        assertEquals(Math.PI / 2, vecAboutAngle(new Vec3(1, 0, 0), new Vec3(0, 3, 0)), 1e-9);
        assertEquals(Math.PI, vecAboutAngle(new Vec3(1, 0, 0), new Vec3(-2, 0, 0)), 1e-9);
        // A zero-length vector gives NaN instead of an angle.
        assertTrue(Double.isNaN(vecAboutAngle(Vec3.ZERO, to)));
        assertEquals(750, breakPiAngle(30, 2));
        var effect = new MobEffect();
        // Without the effect, the value is 1; with an instance of amplifier 3, it is 3.
        assertEquals(1, getLivingEffectValue(effect, dev));
        dev.m_7292_(new MobEffectInstance(effect, 100, 3));
        assertEquals(3, getLivingEffectValue(effect, dev));
    }
}
