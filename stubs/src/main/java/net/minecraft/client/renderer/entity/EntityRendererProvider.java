// Stand-in for the game's EntityRendererProvider: the context renderers are built with.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    class Context {
    }
}
