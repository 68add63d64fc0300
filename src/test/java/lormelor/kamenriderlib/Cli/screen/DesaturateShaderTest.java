/*
 * Drives a DesaturateShader through ShaderH renders and reads the Saturation uniform of the first
 * pass. Rendering with true scales the value by 0.95, giving 1.0, 0.95, 0.9025. Rendering with
 * false moves it 5% of the way back to 1, as in 0.9025 + 0.0975 × 0.05 = 0.907375, until the
 * shader turns inactive at 1.0. A missing shader file makes the constructor throw IOException.
 */
package lormelor.kamenriderlib.Cli.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import launcher.Launcher;
import org.junit.jupiter.api.Test;

class DesaturateShaderTest {
    @Test void saturationFadesDownAndBackThenInactive() throws Exception {
        Launcher game = Launcher.start();
        game.login("Dev");
        DesaturateShader d = new DesaturateShader("shaders/post/desaturate.json", game.client, 1.0F, 0.0F, 1.0F);
        assertEquals(854, d.shader.width);
        assertEquals(480, d.shader.height);
        ShaderH h = new ShaderH(d);
        d.active = true;
        h.render(0, true);
        assertEquals(0.95F, value(d), 1e-6);
        h.render(0, true);
        assertEquals(0.9025F, value(d), 1e-6);
        assertEquals(2, d.shader.framesProcessed);
        assertTrue(d.active);
        h.render(0, false);
        assertEquals(0.907375F, value(d), 1e-6);
        for (int i = 0; i < 1000 && d.active; i++) h.render(0, false);
        assertFalse(d.active);
        assertEquals(1.0F, value(d), 1e-6);
        assertThrows(IOException.class, () -> new DesaturateShader("shaders/post/none.json", game.client, 1, 0, 1));
    }

    static float value(ShaderBase s) {
        return s.shader.f_110009_.get(0).m_110074_().m_108952_("Saturation").getValues()[0];
    }
}
