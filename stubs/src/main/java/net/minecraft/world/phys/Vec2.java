// Stand-in for the game's Vec2: two floats.
package net.minecraft.world.phys;

public class Vec2 {
    public final float f_82470_;
    public final float f_82471_;

    public Vec2(float x, float y) {
        f_82470_ = x;
        f_82471_ = y;
    }
}
