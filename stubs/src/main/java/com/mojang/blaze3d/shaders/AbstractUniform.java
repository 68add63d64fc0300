// Stand-in for the game's AbstractUniform: setters that do nothing (the dummy for missing uniforms).
package com.mojang.blaze3d.shaders;

public class AbstractUniform {
    public void m_5985_(float x) {
    }

    public void m_7971_(float x, float y) {
    }
}
