// Stand-in for the game's AbstractSoundInstance: a sound's position, pitch, looping and delay.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance {
    public final SoundEvent sound;
    public final SoundSource source;
    public float f_119574_ = 1.0F;
    public double f_119575_;
    public double f_119576_;
    public double f_119577_;
    public boolean f_119578_;
    public int f_119579_;

    /**
     * Drops random, which the game's sound instance keeps for itself.
     */
    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.sound = sound;
        this.source = source;
    }
}
