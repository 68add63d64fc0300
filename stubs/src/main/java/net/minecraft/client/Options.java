// Stand-in for the game's Options: the movement key mappings.
package net.minecraft.client;

/**
 * Holds only movement keys, unlike the game's fuller Options.
 */
public class Options {
    public final KeyMapping f_92085_ = new KeyMapping("key.forward");
    public final KeyMapping f_92086_ = new KeyMapping("key.left");
    public final KeyMapping f_92087_ = new KeyMapping("key.back");
    public final KeyMapping f_92088_ = new KeyMapping("key.right");
    public final KeyMapping f_92089_ = new KeyMapping("key.jump");
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak");
    public final KeyMapping f_92091_ = new KeyMapping("key.sprint");
}
