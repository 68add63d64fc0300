// Stand-in for the game's BakedModel; the stand-in game bakes no geometry.
package net.minecraft.client.resources.model;

public class BakedModel {
}
