/*
 * Fades a "Saturation" uniform on the post chain toward targetSaturation while render is true, and
 * back toward the starting value while it is false. Each setUniform call on a pass that has the
 * uniform moves saturation one step. Once the value is back at its start, the shader clears
 * active.
 */
package lormelor.kamenriderlib.Cli.screen;

import com.mojang.blaze3d.shaders.Uniform;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostPass;

public class DesaturateShader extends ShaderBase {

    private final float initialSaturation;
    private final float targetSaturation;
    private final float totalTime;
    private float saturation;

    public DesaturateShader(String shaderLocation, Minecraft client, float saturation, float targetSaturation, float totalTime) throws IOException {
        super(shaderLocation, client);

        this.saturation = saturation;
        initialSaturation = saturation;
        this.targetSaturation = targetSaturation;
        this.totalTime = totalTime;
    }

    @Override
    public void render(float tickDelta, boolean render) {
        super.render(tickDelta, render);
    }

    @Override
    public void setUniform(PostPass pass, float tickDelta, boolean render) {
        Uniform uniform = pass.m_110074_().m_108952_("Saturation");
        if (uniform != null) {
            var target = render ? targetSaturation : initialSaturation;
            // Step per tick so the fade lasts totalTime seconds (20 ticks per second)
            var step = ((render ? saturation - target : target - saturation) / (totalTime * 20));
            // The step is a fixed fraction of the distance still left, so the steps shrink as the
            // value closes in. For example, with saturation 1, target 0 and totalTime 1, the step
            // is 0.05, giving 0.95; the next step is 0.0475. The value stays put once another step
            // would pass the target.
            saturation = render ? (saturation >= target + step ? saturation - step : saturation) : (saturation <= target + step ? saturation + step : saturation);
            if (!render && Math.abs(target - saturation) < (1E-6))
                active = false;
            // The uniform is written only while saturation lies between targetSaturation and
            // initialSaturation, inclusive.
            if (saturation >= targetSaturation && saturation <= initialSaturation)
                uniform.m_5985_(saturation);
        }
    }

}
