// Stand-in for the game's client Timer: milliseconds per game tick.
package net.minecraft.client;

public class Timer {
    public float f_92521_ = 50.0F;
}
