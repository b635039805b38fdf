// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.entity.player.*;

public class ItemCooldowns {
    private final Player player;
    private final Map<Item, Long> until = new HashMap<>();

    public ItemCooldowns(Player player) { this.player = player; }
    /**
     * This stub counts ticks by the level's game time, whereas Minecraft's cooldowns keep their
     * own tick counter.
     */
    public boolean m_41519_(Item item) { return until.getOrDefault(item, 0L) > player.m_9236_().m_46467_(); }
    public void addCooldown(Item item, int ticks) { until.put(item, player.m_9236_().m_46467_() + ticks); }
}
