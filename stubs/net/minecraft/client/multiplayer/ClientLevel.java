// Stand-in for Minecraft's ClientLevel: its own list of the server's entities.
package net.minecraft.client.multiplayer;

import java.util.*;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class ClientLevel extends net.minecraft.world.level.Level {
    private final ServerLevel server;
    private final List<Entity> entities = new ArrayList<>();
    private final Set<UUID> tracked = new HashSet<>();

    public ClientLevel(ServerLevel server) {
        super(true);
        this.server = server;
    }

    /**
     * Copies server entities directly, each UUID once, where Minecraft receives them over the
     * network.
     */
    public List<Entity> m_104735_() {
        for (Entity entity : server.getAllEntities()) {
            if (tracked.add(entity.m_20148_())) entities.add(entity);
        }
        entities.removeIf(Entity::m_213877_);
        return List.copyOf(entities);
    }

    public void m_171642_(int id, Entity.RemovalReason reason) { entities.removeIf(entity -> entity.m_19879_() == id); }

    @Override
    public long m_46467_() { return server.m_46467_(); }
}
