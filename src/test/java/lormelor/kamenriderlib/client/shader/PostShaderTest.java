/*
 * Tests post-processing effects. Registered Shader effects get a PostChain when
 * RegisterShadersEvent finds their JSON file. PostShaderManage renders only the effects whose
 * canUse is true, passing them the tick, and resizes their chains when the window size changes.
 * PostHelp sets uniforms on the chains' passes, and GameRendererMixin renders and resizes all
 * managed chains from the renderer's hooks. Fx records the tick it is given and the chain's frame
 * count at the moment of its callback.
 */
package lormelor.kamenriderlib.client.shader;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.PoseStack;
import launcher.Launcher;
import lormelor.kamenriderlib.mixin.GameRendererMixin;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterShadersEvent;
import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class PostShaderTest {
    static Launcher game;
    /**
     * "on" is usable, "off" uses the same file but is never usable, and "missing" names a file
     * that doesn't exist, so it gets no chain.
     */
    static Fx on = new Fx("desaturate", true), off = new Fx("desaturate", false), missing = new Fx("none", true);

    static class Fx implements Shader {
        final String file;
        final boolean use;
        int tick = -1, seen = -1;

        Fx(String file, boolean use) { this.file = file; this.use = use; }
        public String getName() { return file; }
        public ResourceLocation getShaderLocation() { return new ResourceLocation("kamenriderlib", "shaders/post/" + file + ".json"); }
        /**
         * seen captures framesProcessed at the callback, so a test can tell whether the callback
         * ran before that frame was drawn.
         */
        public void onRenderTick(float partial, int tick) { this.tick = tick; seen = current().framesProcessed; }
        public boolean canUse() { return use; }
    }

    @BeforeAll static void start() throws Exception {
        game = Launcher.start();
        game.login("Dev");
        PostHelp.registerEffect(on);
        PostHelp.registerEffect(off);
        PostHelp.registerEffect(missing);
        // Posting the event after registration builds the chains that the tests read through
        // current().
        game.modBus.post(new RegisterShadersEvent(game.client.m_91098_()));
    }

    @Test void reloadBuildsChainPerFoundFile() {
        PostChain old = on.current();
        // Reloading replaces the chain with a new object, sized to the default 854x480 window.
        game.modBus.post(new RegisterShadersEvent(game.client.m_91098_()));
        assertNotSame(old, on.current());
        assertEquals("854x480", on.current().width + "x" + on.current().height);
        assertNull(missing.current());
    }

    @Test void renderShadersRunsUsableOnesAndResizesOnChange() {
        game.client.m_91268_().setSize(1000, 500);
        int offF = off.current().framesProcessed, onF = on.current().framesProcessed;
        // Rendering resizes the usable chain to the new 1000x500 window; the unusable chain is
        // neither processed nor called back, so its tick stays -1.
        PostShaderManage.INSTANCE.renderShaders(0.5F, 7);
        assertEquals(7, on.tick);
        assertEquals(onF, on.seen);
        assertEquals(onF + 1, on.current().framesProcessed);
        assertEquals("1000x500", on.current().width + "x" + on.current().height);
        assertEquals(offF, off.current().framesProcessed);
        assertEquals(-1, off.tick);
        // The window hasn't changed since the last render, so the chain isn't resized again and
        // the forced width of 0 survives.
        on.current().width = 0;
        PostShaderManage.INSTANCE.renderShaders(0.5F, 8);
        assertEquals(0, on.current().width);
        // The window size is restored for the other tests, which share the same game.
        game.client.m_91268_().setSize(854, 480);
    }

    @Test void updateUniformSetsEveryPassHavingIt() {
        Uniform u = on.current().f_110009_.get(0).m_110074_().m_108952_("Saturation");
        // The one-value and two-value overloads both write to the pass's uniform.
        PostHelp.updateUniform_post(on, "Saturation", 0.25F);
        assertArrayEquals(new float[] {0.25F}, u.getValues());
        PostHelp.updateUniform_post(on, "Saturation", 0.1F, 0.2F);
        assertArrayEquals(new float[] {0.1F, 0.2F}, u.getValues());
        // An effect without a chain must be ignored without an exception.
        PostHelp.updateUniform_post(missing, "Saturation", 0.25F);
    }

    @Test void gameRendererDrawsAndResizesManagedChains() {
        var renderer = new GameRendererMixin() {
            public Minecraft m_172797_() { return game.client; }
        };
        var ci = new CallbackInfo("r", false);
        int frames = on.current().framesProcessed;
        renderer.renderLevelTail(0.5F, 0, new PoseStack(), ci);
        assertEquals(frames + 1, on.current().framesProcessed);
        // Resizing through the mixin resizes every managed chain to 640x360.
        renderer.resize(640, 360, ci);
        for (Shader s : PostShaderManage.postChains.keySet()) assertEquals("640x360", s.current().width + "x" + s.current().height);
    }
}
