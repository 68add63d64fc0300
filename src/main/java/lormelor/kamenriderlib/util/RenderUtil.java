/*
 * Client-side helpers that fetch the item model for a stack and the player's PlayerModel with its
 * head, body, arm and leg parts, plus a setter for the per-player canRender flag. Model parts come
 * from the renderer that the dispatcher picks for the player, so every call looks the model up
 * again.
 */
package lormelor.kamenriderlib.util;

import lormelor.kamenriderlib.Network.PlayerValueBase;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class RenderUtil {
    /**
     * Fetched once, when the class is first initialized, so the class must not be loaded before
     * m_91087_() can return an instance.
     */
    public static final ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
    public static BakedModel getItemModel(AbstractClientPlayer abstractClientPlayer, ItemStack itemStack) {
        return itemRenderer.m_174264_(itemStack,abstractClientPlayer.m_9236_(),null,abstractClientPlayer.m_19879_());
    }
    public static PlayerModel<AbstractClientPlayer> getPlayerModel(Player player){
        EntityRenderDispatcher renderManager = Minecraft.m_91087_().m_91290_();
        // Both casts throw ClassCastException if the player is not an AbstractClientPlayer or its
        // renderer is not a PlayerRenderer.
        PlayerRenderer renderer = (PlayerRenderer) renderManager.m_114382_((AbstractClientPlayer) player);
        return renderer.m_7200_();
    }
    public static ModelPart getPlayerHead(Player player) {
        return getPlayerModel(player).f_102808_;
    }
    public static ModelPart getPlayerBody(Player player) {
        return getPlayerModel(player).f_102810_;
    }
    public static ModelPart getPlayerArm(Player player,boolean isLeft) {
        PlayerModel<AbstractClientPlayer> model = getPlayerModel(player);
        return isLeft ? model.f_102812_ : model.f_102811_;
    }
    public static ModelPart getPlayerLeg(Player player,boolean isLeft) {
        PlayerModel<AbstractClientPlayer> model = getPlayerModel(player);
        return isLeft ? model.f_102814_ : model.f_102813_;
    }
    /**
     * Writes canRender and syncs it through syncPlayerVariables, like the ActionLimit setters.
     */
    public static void turnPlayerRender(Player player,boolean isRender){
        PlayerValueBase.getPlayerVar(player).canRender = isRender;
        PlayerValueBase.getPlayerVar(player).syncPlayerVariables(player);
    }
}
