// Stand-in for the game's Window: just its size.
package com.mojang.blaze3d.platform;

public class Window {
    private int width;
    private int height;

    public Window(int width, int height) {
        setSize(width, height);
    }

    public int m_85441_() {
        return width;
    }

    public int m_85442_() {
        return height;
    }

    public void setSize(int w, int h) {
        width = w;
        height = h;
    }
}
