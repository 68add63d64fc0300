// Stand-in for playerAnimator's AnimationStack: layers by priority, higher ones applied later.
package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;

public class AnimationStack implements IAnimation {
    private final List<Map.Entry<Integer, IAnimation>> layers = new ArrayList<>();

    public void addAnimLayer(int priority, IAnimation layer) {
        // A layer added at a priority already in use goes after those layers, while playerAnimator
        // puts it before them.
        layers.add(Map.entry(priority, layer));
        layers.sort(Map.Entry.comparingByKey());
    }

    public List<IAnimation> getLayers() {
        return layers.stream().map(Map.Entry::getValue).toList();
    }

    @Override
    public boolean isActive() {
        return getLayers().stream().anyMatch(IAnimation::isActive);
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        for (IAnimation layer : getLayers()) {
            if (layer.isActive()) value0 = layer.get3DTransform(modelName, type, tickDelta, value0);
        }
        return value0;
    }
}
