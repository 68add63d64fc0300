// Stand-in for the game's PlayerRenderer, holding the player model.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * Takes no slim-arms flag, unlike the game's constructor.
     */
    public PlayerRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>());
    }
}
