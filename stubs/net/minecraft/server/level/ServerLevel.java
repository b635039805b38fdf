// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }

    /**
     * Only game time and living entities' aiStep run here.
     */
    public void tick() {
        gameTime++;
        for (Entity entity : getAllEntities()) {
            if (entity instanceof LivingEntity living && !entity.m_213877_()) living.m_8107_();
        }
    }
}
