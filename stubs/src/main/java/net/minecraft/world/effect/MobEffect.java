// Stand-in for the game's MobEffect: one kind of status effect.
package net.minecraft.world.effect;

public class MobEffect {
}
