// Stand-in for the game's GameRenderer, a mixin target only: the stand-in game renders nothing.
package net.minecraft.client.renderer;

public class GameRenderer {
}
