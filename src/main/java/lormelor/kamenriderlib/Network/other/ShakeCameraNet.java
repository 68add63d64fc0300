/*
 * Message holding a duration and a strength. On arrival it starts a TickSeparateTask on the Forge
 * event bus that nudges the player's view.
 */
package lormelor.kamenriderlib.Network.other;

import java.util.function.Supplier;

import lormelor.kamenriderlib.util.TickSeparateTask;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.NetworkEvent;

/**
 * Shakes the client's own view for time ticks: each client tick its yaw and pitch move by a random
 * amount within plus or minus strength.
 */
public class ShakeCameraNet {
    private final int time;
    private final float strength;

    public ShakeCameraNet(int time, float strength) {
        this.time = time;
        this.strength = strength;
    }

    public ShakeCameraNet(FriendlyByteBuf buf) {
        this.time = buf.readInt();
        this.strength = buf.readFloat();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.time);
        buf.writeFloat(this.strength);
    }

    /**
     * The player is captured when the message is handled, and with no player no task starts. The
     * task's first callback does nothing.
     */
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                new TickSeparateTask(tick -> {}, tick -> {
                    // r*2-1 turns a random draw r in [0,1) into a factor between -1 and 1. With
                    // strength 5 and r of 0.75, the yaw moves by +2.5; pitch takes its own draw.
                    player.m_146922_(player.m_146908_() + (player.m_217043_().m_188501_() * 2 - 1) * strength);
                    player.m_146926_(player.m_146909_() + (player.m_217043_().m_188501_() * 2 - 1) * strength);
                }, time, 1.0F, MinecraftForge.EVENT_BUS);
            }
        });
        return true;
    }
}
