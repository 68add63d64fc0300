// Stand-in for the game's EffectInstance: a shader program's uniforms by name.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.AbstractUniform;
import com.mojang.blaze3d.shaders.Uniform;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds uniforms only; the game's EffectInstance also compiles shader programs.
 */
public class EffectInstance {
    private static final AbstractUniform DUMMY = new AbstractUniform();
    private final Map<String, Uniform> uniforms = new LinkedHashMap<>();

    public void addUniform(Uniform uniform) {
        uniforms.put(uniform.getName(), uniform);
    }

    public Uniform m_108952_(String name) {
        return uniforms.get(name);
    }

    public AbstractUniform m_108960_(String name) {
        Uniform u = uniforms.get(name);
        return u != null ? u : DUMMY;
    }
}
