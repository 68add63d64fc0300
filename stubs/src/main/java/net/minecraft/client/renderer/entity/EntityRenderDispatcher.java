// Stand-in for the game's EntityRenderDispatcher: hands out the player renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    private final PlayerRenderer playerRenderer = new PlayerRenderer(new EntityRendererProvider.Context());

    /** The stand-in game has renderers for players only; other entities get none. */
    public EntityRenderer<? super AbstractClientPlayer> m_114382_(Entity entity) {
        return entity instanceof AbstractClientPlayer ? playerRenderer : null;
    }
}
