/*
 * Client-side sound bound to one player. Each tick it copies the player's coordinates into the
 * sound and sets a field from the player's motion, and it stops itself once the player is null or
 * fails m_6084_.
 */
package lormelor.kamenriderlib.client.sound;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LoopSound extends AbstractTickableSoundInstance {
    Player player;
    public LoopSound(Player player,String soundId, String soundPath) {
        // The sound event is built on the fly with soundId as namespace and soundPath as path,
        // under the PLAYERS source.
        super(SoundEvent.m_262856_(new ResourceLocation(soundId, soundPath), 1.0F), SoundSource.PLAYERS, RandomSource.m_216327_());
        this.player = player;
        this.f_119578_ = true;
        this.f_119579_ = 0;
    }

    public void updatePos(){
        this.f_119575_ = (float)player.m_20185_();
        this.f_119576_ = (float)player.m_20186_();
        this.f_119577_ = (float)player.m_20189_();
    }

    public void updateSound(){
        // With v as m_82553_ of m_20184_, the field becomes v/(v+0.01): v of 0 gives 0, v of 0.09
        // gives 0.9, and larger v approaches 1.
        this.f_119574_ = (float)(player.m_20184_().m_82553_()/(player.m_20184_().m_82553_() + 0.01));
    }

    @Override
    public void m_7788_() {
        // Skips all updates once m_7801_ reports true, so a finished sound is not touched again.
        if(m_7801_())return;
        if(player != null && player.m_6084_()){
            updateSound();
            updatePos();
        }else {
            setDonePlaying();
        }
    }

    public void setDonePlaying(){
        m_119609_();
    }
}
