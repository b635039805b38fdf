// Stand-in for Minecraft's Level: entities, blocks (air where none), a biome, game time.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;

public class Level {
    public final RandomSource f_46441_ = new RandomSource(0);
    private final boolean clientSide;
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    public ResourceLocation biome = ResourceLocation.fromNamespaceAndPath("minecraft", "plains");
    protected long gameTime;

    protected Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean m_5776_() { return clientSide; }
    public long m_46467_() { return gameTime; }
    /**
     * This stub posts no EntityJoinLevelEvent, though Forge posts one when an entity is added; an
     * entity whose UUID is already present is refused and gives false.
     */
    public boolean m_7967_(Entity entity) { return entities.putIfAbsent(entity.m_20148_(), entity) == null; }
    public Entity m_8791_(UUID id) { return entities.get(id); }
    public List<Entity> getAllEntities() { return List.copyOf(entities.values()); }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity.m_20148_()) != null) {
            MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
        }
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(box)) found.add(type.cast(entity));
        }
        return found;
    }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR).defaultBlockState(); }
    public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block); }
    /**
     * In this stub every position gives the same biome.
     */
    public Holder m_204166_(BlockPos pos) { return new Holder(biome); }
}
