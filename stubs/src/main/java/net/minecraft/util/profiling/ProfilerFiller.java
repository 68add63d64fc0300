// Stand-in for the game's ProfilerFiller: the stand-in profiles nothing.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    default void m_7238_() {
    }
}
