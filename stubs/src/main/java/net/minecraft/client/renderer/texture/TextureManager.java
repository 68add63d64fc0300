// Stand-in for the game's TextureManager: empty, the stand-in has no textures.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
