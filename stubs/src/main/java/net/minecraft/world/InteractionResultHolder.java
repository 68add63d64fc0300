// Stand-in for the game's InteractionResultHolder: the outcome of using an item, with the stack.
package net.minecraft.world;

public record InteractionResultHolder<T>(boolean success, T object) {
    public static <T> InteractionResultHolder<T> m_19090_(T object) {
        return new InteractionResultHolder<>(true, object);
    }
}
