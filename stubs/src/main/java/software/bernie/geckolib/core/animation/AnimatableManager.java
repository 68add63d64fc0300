// Stand-in for GeckoLib's AnimatableManager: its registrar keeps controllers by name.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnimatableManager {
    public static class ControllerRegistrar {
        private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

        /**
         * Takes one controller here, unlike GeckoLib's add, which takes several at once.
         */
        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.put(controller.getName(), controller);
            return this;
        }

        public Map<String, AnimationController<?>> controllers() {
            return controllers;
        }
    }
}
