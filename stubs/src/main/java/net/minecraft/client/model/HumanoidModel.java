// Stand-in for the game's HumanoidModel: head, body, arms and legs at their standing pivots.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class HumanoidModel<T> {
    public final ModelPart f_102808_ = new ModelPart(0, 0, 0);
    public final ModelPart f_102810_ = new ModelPart(0, 0, 0);
    public final ModelPart f_102811_ = new ModelPart(-5, 2, 0);
    public final ModelPart f_102812_ = new ModelPart(5, 2, 0);
    public final ModelPart f_102813_ = new ModelPart(-1.9F, 12, 0);
    public final ModelPart f_102814_ = new ModelPart(1.9F, 12, 0);
}
