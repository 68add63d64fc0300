// Stand-in for the game's ClientLevel: the level the client sees.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    public void m_104639_(Entity entity) {
        entity.m_8119_();
    }
}
