/*
 * Start-up checks in a Launcher game with Dev logged in. They cover the mod object and channel,
 * animation layers, shader registration, and PlayerVariables sync, which reaches the client only
 * from the server side.
 */
package lormelor.kamenriderlib;

import static lormelor.kamenriderlib.Network.PlayerValueBase.getPlayerVar;
import static org.junit.jupiter.api.Assertions.*;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import java.util.List;
import launcher.Launcher;
import lormelor.kamenriderlib.Network.LibNewNet;
import lormelor.kamenriderlib.client.animation.Animator;
import lormelor.kamenriderlib.client.shader.PostShaderManage;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    static Launcher game;
    static ServerPlayer dev;
    static LocalPlayer cli;

    @BeforeAll static void start() throws Exception {
        game = Launcher.start();
        dev = game.login("Dev");
        cli = game.client.f_91074_;
    }

    @Test void modStarts() {
        assertInstanceOf(KamenriderLib.class, game.mod);
        assertEquals("kamenriderlib:messages", LibNewNet.INSTANCE.name.toString());
        assertTrue(game.command("/libUtil tickTool wait 1"));
        // The layer list must be exactly main, then other, the order that Animator's priorities
        // give.
        assertEquals(List.of(Animator.animationData.get(cli), Animator.otherAnimationData.get(cli)),
                PlayerAnimationAccess.getPlayerAnimLayer(cli).getLayers());
        // A null key planted before RegisterShadersEvent is gone afterward.
        PostShaderManage.postChains.put(null, null);
        game.modBus.post(new RegisterShadersEvent(game.client.m_91098_()));
        assertFalse(PostShaderManage.postChains.containsKey(null));
        // With keyHotBarLimit set on cli, posting a mouse scroll event returns true, which is the
        // cancelled result.
        getPlayerVar(cli).keyHotBarLimit = true;
        assertTrue(MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(1)));
    }

    @Test void loginSetsCanRender() {
        assertTrue(getPlayerVar(dev).canRender);
        assertTrue(getPlayerVar(cli).canRender);
        assertTrue(Launcher.lines.contains("packet PlayerVariablesSyncMessage -> client of Dev"));
    }

    @Test void variablesSync() {
        var s = getPlayerVar(dev);
        var c = getPlayerVar(cli);
        // The server and client player objects get separate PlayerVariables from the weak map.
        assertNotSame(s, c);
        ItemStack body = new ItemStack(new Item(new Item.Properties()), 2);
        s.keyMoveLimit = false;
        s.keyHotBarLimit = s.skillCooldown = true;
        s.item_body = body;
        int n = Launcher.lines.size();
        // Syncing from the client player sends no packet and leaves c unchanged.
        c.syncPlayerVariables(cli);
        assertEquals(n, Launcher.lines.size());
        assertFalse(c.skillCooldown);
        // Syncing from the server copies every field into the same c object. The stack check
        // compares only the item, not the stack object.
        s.syncPlayerVariables(dev);
        assertTrue(c.canRender && c.keyHotBarLimit && c.skillCooldown);
        assertFalse(c.keyMoveLimit || c.keyInventoryLimit);
        assertSame(body.m_41720_(), c.item_body.m_41720_());
        assertTrue(c.item_head.m_41619_() && c.item_foot.m_41619_());
    }
}
