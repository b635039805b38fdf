// Stand-in for Minecraft's Entity, with Forge's persistent data.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity implements CommandSource {
    private static int nextId;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    public float f_19789_;
    public boolean invisible, invulnerable, silent, noGravity, shiftKeyDown;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() {
    }

    public enum RemovalReason {
        DISCARDED
    }

    public EntityType<?> getType() { return type; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    /**
     * Pitch is always 0 here because this stub keeps no x rotation, whereas Minecraft returns the
     * entity's own pitch.
     */
    public Vec2 m_20155_() { return new Vec2(0, yRot); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public float m_146908_() { return yRot; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * This stub ignores xRot, unlike Minecraft, which stores the pitch as well.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
    }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public String m_20149_() { return uuid.toString(); }
    public Component m_7755_() { return Component.m_237113_(type.name); }
    public Component m_5446_() { return m_7755_(); }

    @Override
    public void m_213846_(Component message) {
    }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    public boolean m_213877_() { return removed; }
    public void m_6842_(boolean invisible) { this.invisible = invisible; }
    public boolean m_20145_() { return invisible; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public void m_20225_(boolean silent) { this.silent = silent; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean m_6087_() { return false; }
    public boolean m_6144_() { return shiftKeyDown; }

    /**
     * This stub plays nothing, whereas Minecraft plays the sound at the entity unless it is
     * silent.
     */
    public void m_216990_(SoundEvent sound) {
    }
}
