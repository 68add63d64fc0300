// Stand-in for the game's Tutorial, a mixin target only.
package net.minecraft.client.tutorial;

public class Tutorial {
}
