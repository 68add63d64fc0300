// Stand-in for the game's Minecraft: the client, with its level, player, options, window and timer.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * Its constructor only records the new object as the instance; the game's client constructor also
 * opens the window, loads resources and builds the renderers, which this stub never does.
 */
public class Minecraft {
    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public boolean paused;
    /** The server this client is connected to. */
    public MinecraftServer server;
    public final Options f_91066_ = new Options();
    public final Timer f_90991_ = new Timer();
    public final TextureManager f_90987_ = new TextureManager();
    private final Window window = new Window(854, 480);
    private final RenderTarget mainRenderTarget = new RenderTarget(854, 480);
    private final ResourceManager resourceManager = new ResourceManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ProfilerFiller profiler = new ProfilerFiller() {
    };

    /** Null until the game starts the client. */
    public static Minecraft m_91087_() {
        return instance;
    }

    public Minecraft() {
        instance = this;
    }

    public boolean m_91104_() {
        return paused;
    }

    public TextureManager m_91097_() {
        return f_90987_;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    public Window m_91268_() {
        return window;
    }

    public RenderTarget m_91385_() {
        return mainRenderTarget;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public ProfilerFiller m_91307_() {
        return profiler;
    }
}
