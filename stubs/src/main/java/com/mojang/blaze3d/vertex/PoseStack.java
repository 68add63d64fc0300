// Stand-in for the game's PoseStack: the current pose matrix, turned by the renderers.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    public final Matrix4f pose = new Matrix4f();

    public void m_252781_(Quaternionf rotation) {
        pose.rotate(rotation);
    }
}
