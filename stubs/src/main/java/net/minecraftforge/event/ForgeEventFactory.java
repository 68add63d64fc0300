// Stand-in for Forge's ForgeEventFactory, a mixin target only: the launcher posts the tick events itself.
package net.minecraftforge.event;

public class ForgeEventFactory {
}
