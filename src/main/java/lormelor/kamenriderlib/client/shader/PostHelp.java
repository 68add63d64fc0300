/*
 * Registry of post-processing effects, plus helpers that push uniform values into each effect's
 * built chain. When shaders are registered, it asks PostShaderManage to rebuild every chain.
 */
package lormelor.kamenriderlib.client.shader;

import com.mojang.math.Matrix4f;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;

import net.minecraft.client.renderer.PostPass;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class PostHelp {

    private static final Int2ObjectArrayMap<Shader> data = new Int2ObjectArrayMap<>();
    public static Matrix4f CURRENT_MODELVIEW;

    private static int index = 0;

    /**
     * Keys are handed out in order 0, 1, 2 and so on, so registering the same effect twice stores
     * it under two keys.
     */
    public static void registerEffect(Shader effect) {
        data.put(index, effect);
        index++;
    }

    public static Int2ObjectArrayMap<Shader> getData() {
        return data;
    }

    public static void updateUniform_post(Shader effect, String name, float data) {
        // Does nothing while the effect has no built chain, for example before the first reload or
        // after its load failed.
        if (effect == null || effect.current() == null) return;
        for (PostPass pass : effect.current().f_110009_) {
            pass.m_110074_().m_108960_(name).m_5985_(data);
        }
    }

    public static void updateUniform_post(Shader effect, String name, float data1, float data2) {
        if (effect == null || effect.current() == null) return;
        for (PostPass pass : effect.current().f_110009_) {
            pass.m_110074_().m_108960_(name).m_7971_(data1, data2);
        }
    }

    @SubscribeEvent
    public static void updateUniform(RegisterShadersEvent event) {
        // Effects must be registered before this event fires to get a chain from this rebuild.
        PostShaderManage.INSTANCE.m_6213_(event.getResourceManager());
    }
}
