// Stand-in for the game's ResourceManagerReloadListener: told when resources reload.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
    void m_6213_(ResourceManager resourceManager);
}
