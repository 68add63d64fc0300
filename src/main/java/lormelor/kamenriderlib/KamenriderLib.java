/*
 * Mod entry point: constructing the mod registers the network channel through LibNewNet, and id
 * builds a resource location in the mod's own namespace, so id("wave") names kamenriderlib:wave.
 */
package lormelor.kamenriderlib;

import lormelor.kamenriderlib.Network.LibNewNet;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;

@Mod(KamenriderLib.MODID)
public class KamenriderLib {
    public static final String MODID = "kamenriderlib";

    public KamenriderLib() {
        LibNewNet.register();
    }

    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }
}
