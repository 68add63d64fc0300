// Stand-in for the game's Uniform: a named shader uniform holding float values.
package com.mojang.blaze3d.shaders;

public class Uniform extends AbstractUniform {
    private final String name;
    private float[] values;

    public Uniform(String name, float... values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public float[] getValues() {
        return values;
    }

    @Override
    public void m_5985_(float x) {
        values = new float[] {x};
    }

    @Override
    public void m_7971_(float x, float y) {
        values = new float[] {x, y};
    }
}
