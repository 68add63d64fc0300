/*
 * Integration tests of LibNewNet in a game started by Launcher with two players, Dev and Alex. cli
 * is the local client player, whose client the log lines call Dev. sent records, in order, which
 * packets a call produced; the tests then check the routing and the state each packet leaves. The
 * game, the players and StopManager's static state are shared by every test in the class.
 */
package lormelor.kamenriderlib.Network;

import static lormelor.kamenriderlib.Network.LibNewNet.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;
import java.util.List;
import launcher.Launcher;
import lormelor.kamenriderlib.KamenriderLib;
import lormelor.kamenriderlib.Network.other.*;
import lormelor.kamenriderlib.Network.stop.*;
import lormelor.kamenriderlib.client.animation.Animator;
import lormelor.kamenriderlib.help.StopManager;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NetworkTest {
    static Launcher game;
    static ServerPlayer dev, alex;
    static LocalPlayer cli;

    @BeforeAll static void start() throws Exception {
        game = Launcher.start();
        dev = game.login("Dev");
        alex = game.login("Alex");
        cli = game.client.f_91074_;
    }

    /**
     * Reads only the lines added during send. It strips the words packet, ->, of and from, plus
     * any bracketed tail, so "packet EntityNbtNet -> client of Dev" becomes "EntityNbtNet client
     * Dev".
     */
    static List<String> sent(Runnable send) {
        int n = Launcher.lines.size();
        send.run();
        return Launcher.lines.subList(n, Launcher.lines.size()).stream().map(l -> l.replaceAll("packet |-> |of |from | \\(.*", "")).toList();
    }

    @Test void sendHelpers() {
        EntityNbtNet m = new EntityNbtNet(-1, new CompoundTag());
        String d = "EntityNbtNet client Dev", a = "EntityNbtNet client Alex";
        var server = List.of("EntityNbtNet server Dev");
        assertEquals(server, sent(() -> sendToServer(m)));
        assertEquals(List.of(a), sent(() -> sendToPlayer(m, alex)));
        // Nearby sends skip the given player, so only Alex hears Dev. The AndSelf variant and
        // sendToAny also reach Dev, with Dev first.
        assertEquals(List.of(a), sent(() -> sendToPlayersNearby(m, dev)));
        assertEquals(List.of(d, a), sent(() -> sendToPlayersNearbyAndSelf(m, dev)));
        assertEquals(List.of(d, a), sent(() -> sendToAny(m)));
        assertEquals(List.of(d, a), sent(() -> sendToAny(INSTANCE, m)));
        // With no current server, sendToAny goes to the server side instead. The finally block
        // restores the server so later tests still have one.
        ServerLifecycleHooks.currentServer = null;
        try {
            assertEquals(server, sent(() -> sendToAny(m)));
        } finally {
            ServerLifecycleHooks.currentServer = game.server;
        }
        // Sending an object of no message type, here a String, throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> sendToPlayer("x", dev));
    }

    static KeyframeAnimation playing(boolean other) {
        return ((KeyframeAnimationPlayer) (other ? Animator.otherAnimationData : Animator.animationData).get(cli).getAnimation()).getData();
    }

    /**
     * Sends a ServerPacket for p's entity id; the flag other picks which layer plays, as
     * playing(true) and playing(false) check.
     */
    static List<String> animate(boolean other, String anim, ServerPlayer p) {
        return sent(() -> sendToServer(new ServerPacket(other, anim, "kamenriderlib", p.m_19879_())));
    }

    @Test void playerAnimation() {
        KeyframeAnimation wave = new KeyframeAnimation("wave"), bow = new KeyframeAnimation("bow");
        PlayerAnimationRegistry.animations.put(KamenriderLib.id("wave"), wave);
        PlayerAnimationRegistry.animations.put(KamenriderLib.id("bow"), bow);
        // One request from Dev fans out: the server relays an AllPacket to both clients, and cli's
        // main layer then plays the registered wave.
        assertEquals(List.of("ServerPacket server Dev", "AllPacket client Dev", "AllPacket client Alex"), animate(false, "wave", dev));
        assertSame(wave, playing(false));
        assertNull(Animator.otherAnimationData.get(cli).getAnimation());
        animate(true, "bow", dev);
        assertSame(bow, playing(true));
        assertSame(wave, playing(false));
        // Alex's request is logged only as reaching the server, and cli's main layer keeps playing
        // wave.
        assertEquals(List.of("ServerPacket server Dev"), animate(false, "bow", alex));
        assertSame(wave, playing(false));
    }

    @Test void stopPackets() {
        var u = dev.m_142081_();
        // Once the server relays StopTimeAll back, Dev is the stopper, so Dev cannot be stopped.
        assertEquals(List.of("StopTimeServer server Dev", "StopTimeAll client Dev"), sent(() -> sendToServer(new StopTimeServer(true, u))));
        assertTrue(StopManager.getStop());
        assertFalse(StopManager.canEntityBeStop(dev));
        sendToServer(new StopTimeServer(false, u));
        assertFalse(StopManager.getStop());
        // SyncDataClient sets the stop flag on the client directly from the server.
        sendToPlayer(new SyncDataClient(true, u), dev);
        assertTrue(StopManager.getStop());
        // A rate of 10 reaches Dev's client as TickRateAll and becomes 1000 / 10 = 100 ms per
        // tick.
        assertEquals(List.of("TickRateServer server Dev", "TickRateAll client Dev"), sent(() -> sendToServer(new TickRateServer(10, u))));
        assertEquals(100, game.client.f_90991_.f_92521_);
        assertTrue(StopManager.canEntityBeStop(alex));
        assertEquals(List.of("AddToListServerNet server Dev", "AddToListNet client Dev"), sent(() -> sendToServer(new AddToListServerNet(alex.m_142081_()))));
        assertFalse(StopManager.canEntityBeStop(alex));
    }

    @Test void clientPackets() {
        var a = game.client.f_91073_.m_6815_(alex.m_19879_());
        // The "old" key is gone after EntityNbtNet, which shows the tag replaces the persistent
        // data rather than merging into it.
        a.getPersistentData().m_128379_("old", true);
        CompoundTag t = new CompoundTag();
        t.m_128405_("n", 7);
        sendToPlayer(new EntityNbtNet(alex.m_19879_(), t), dev);
        assertEquals(t, a.getPersistentData());
        cli.m_8061_(EquipmentSlot.HEAD, new ItemStack(new Item(new Item.Properties()), 1));
        sendToPlayer(new ItemNbtNet(cli.m_19879_(), EquipmentSlot.HEAD, t), dev);
        assertEquals(t, cli.m_6844_(EquipmentSlot.HEAD).m_41783_());
        // The shake lasts 3 ticks at strength 5. Each of the first two ticks moves yaw by a
        // nonzero amount within 5, and after the third tick, three more ticks leave yaw as it was.
        sendToPlayer(new ShakeCameraNet(3, 5), dev);
        for (int i = 0; i < 2; i++) {
            float yaw = cli.m_146908_(), pitch = cli.m_146909_();
            game.tick(1);
            assertNotEquals(yaw, cli.m_146908_());
            assertEquals(yaw, cli.m_146908_(), 5);
            assertEquals(pitch, cli.m_146909_(), 5);
        }
        game.tick(1);
        float yaw = cli.m_146908_();
        game.tick(3);
        assertEquals(yaw, cli.m_146908_());
    }
}
