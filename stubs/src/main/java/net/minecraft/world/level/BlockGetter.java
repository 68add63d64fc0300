// Stand-in for the game's BlockGetter; the stand-in levels hold no blocks.
package net.minecraft.world.level;

public interface BlockGetter {
}
