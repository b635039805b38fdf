// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class TamableAnimal extends Mob {
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    /**
     * Here "tame" only means an owner is set, whereas Minecraft keeps a separate tame flag.
     */
    public boolean m_21824_() { return owner != null; }
    public UUID m_21805_() { return owner; }
    public void m_21828_(Player player) { owner = player.m_20148_(); }
}
