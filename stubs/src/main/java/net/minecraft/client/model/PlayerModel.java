// Stand-in for the game's PlayerModel.
package net.minecraft.client.model;

public class PlayerModel<T> extends HumanoidModel<T> {
}
