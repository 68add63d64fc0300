// Stand-in for the game's MutableComponent: a plain text.
package net.minecraft.network.chat;

public record MutableComponent(String text) implements Component {
    @Override
    public String toString() {
        return text;
    }
}
