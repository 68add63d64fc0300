// Stand-in for the game's Camera, a mixin target only: the stand-in game renders no view.
package net.minecraft.client;

public class Camera {
}
