// Stand-in for the game's RenderTarget: a framebuffer's size; there is no GPU behind it.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public int f_83917_;
    public int f_83918_;

    public RenderTarget(int width, int height) {
        f_83917_ = width;
        f_83918_ = height;
    }

    public void m_83947_(boolean setViewport) {
    }
}
