// Stand-in for the game's ModelPart: a part's pivot point.
package net.minecraft.client.model.geom;

public class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;

    public ModelPart(float x, float y, float z) {
        f_104200_ = x;
        f_104201_ = y;
        f_104202_ = z;
    }
}
