// Stand-in for the game's PostPass: one pass of a post-effect chain.
package net.minecraft.client.renderer;

public class PostPass {
    public final String name;
    private final EffectInstance effect;

    public PostPass(String name, EffectInstance effect) {
        this.name = name;
        this.effect = effect;
    }

    public EffectInstance m_110074_() {
        return effect;
    }
}
