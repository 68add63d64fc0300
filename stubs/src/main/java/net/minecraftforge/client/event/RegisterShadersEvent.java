// Stand-in for Forge's RegisterShadersEvent, posted on the mod bus when shaders load.
package net.minecraftforge.client.event;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.eventbus.api.Event;

public class RegisterShadersEvent extends Event {
    private final ResourceManager resourceManager;

    public RegisterShadersEvent(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }
}
