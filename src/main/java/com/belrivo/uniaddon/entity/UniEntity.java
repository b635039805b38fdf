/*
 * Defines the Uni slug entity, animated through a GeckoLib instance cache, whose server tick reads
 * timed ability state from a "proto" compound in its persistent data. Each tick it freezes a
 * hidden Uni and ends the shield and the morph once world time reaches their deadlines. It also
 * manages a temporary partner entity found by the stored TempUUID: the partner is kept hidden and
 * invulnerable, Phosphoro or Slyren partners are moved to Uni, and Uni is lifted along with a
 * Tormato partner's tornado. When TempUntil passes or the partner cannot be found, the partner is
 * discarded, its keys are removed and a hidden Uni is revealed. While its texture is "unihidden",
 * Uni cannot be picked.
 */
package com.belrivo.uniaddon.entity;

import falconnex.legendsofslugterra.SlugEntity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

/** Uni: a GeckoLib slug entity that swaps its texture while morphed or hidden. */
public class UniEntity extends SlugEntity implements GeoEntity
{
    private static final Logger LOG = LoggerFactory.getLogger("uniaddon-debug");
    /**
     * One animation cache per entity, created with this entity as owner and handed out by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public UniEntity(EntityType<? extends TamableAnimal> type, Level level)
    {
        super((EntityType) type, level);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache()
    {
        return this.cache;
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        // Starts on texture "uni", the value restored when a morph or hiding ends, with zero
        // damage and knockback and a speed of 1.
        this.f_19804_.m_135372_(SlugEntity.TEXTURE, "uni");
        this.f_19804_.m_135372_(SlugEntity.DATA_Damage, 0);
        this.f_19804_.m_135372_(SlugEntity.DATA_Knockback, 0);
        this.f_19804_.m_135372_(SlugEntity.DATA_Speed, 1);
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();
        // While hidden, stop navigation and motion on the server.
        if (!this.m_9236_().m_5776_())
        {
            // Edits to mobProto are kept only because every branch that changes it puts it back
            // under "proto".
            CompoundTag mobProto = this.getPersistentData().m_128469_("proto");
            if (mobProto.m_128471_("UniHidden"))
            {
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
            }
            // Shield expired: clear the flag and the invulnerability.
            if (mobProto.m_128471_("ShieldActive") && this.m_9236_().m_46467_() >= mobProto.m_128454_("ShieldUntil"))
            {
                mobProto.m_128379_("ShieldActive", false);
                this.getPersistentData().m_128365_("proto", mobProto);
                this.m_20331_(false);
            }
            // Morph expired: revert the texture unless Uni is hidden.
            if (mobProto.m_128454_("MorphUntil") > 0 && this.m_9236_().m_46467_() >= mobProto.m_128454_("MorphUntil"))
            {
                mobProto.m_128356_("MorphUntil", 0L);
                this.getPersistentData().m_128365_("proto", mobProto);
                if (!mobProto.m_128471_("UniHidden"))
                {
                    this.setTexture("uni");
                }
            }
            // Keep the temporary partner entity hidden and in step with Uni until TempUntil,
            // riding it upward while its tornado is active.
            String tid = mobProto.m_128461_("TempUUID");
            if (!tid.isEmpty())
            {
                ServerLevel sl = (ServerLevel) this.m_9236_();
                Entity tmp = sl.m_8791_(UUID.fromString(tid));
                boolean tornado = false;
                if (tmp != null)
                {
                    CompoundTag tp = tmp.getPersistentData().m_128469_("proto");
                    // Both conditions are needed: Uni's partner must be named Tormato, and the
                    // partner's own proto must have TornadoActive set.
                    tornado = "Tormato".equals(mobProto.m_128461_("TempName")) && tp.m_128471_("TornadoActive");
                }
                // The flag is true only while the tornado runs and TempUntil is still ahead, so it
                // drops on the tick the time runs out.
                this.m_20242_(tornado && sl.m_46467_() < mobProto.m_128454_("TempUntil"));
                if (tmp != null && sl.m_46467_() < mobProto.m_128454_("TempUntil"))
                {
                    tmp.m_6842_(true);
                    tmp.m_20331_(true);
                    // These partners follow Uni's position.
                    if ("Phosphoro".equals(mobProto.m_128461_("TempName")) || "Slyren".equals(mobProto.m_128461_("TempName")))
                    {
                        // The partner is moved onto Uni every tick rather than once, so it stays
                        // with Uni as Uni moves.
                        tmp.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                    }
                    if (tornado)
                    {
                        // Follow the partner's height smoothly, with the vertical speed clamped.
                        double dy = tmp.m_20186_() - this.m_20186_();
                        Vec3 v = this.m_20184_();
                        // Horizontal speed halves each tick; vertical speed is 0.6 of the height
                        // gap, capped at 0.6 either way, so a 2-block gap gives 0.6 and a
                        // 0.5-block gap gives 0.3.
                        this.m_20334_(v.f_82479_ * 0.5D, Math.max(-0.6D, Math.min(0.6D, dy * 0.6D)), v.f_82481_ * 0.5D);
                    }
                }
                else
                {
                    // Expired or partner gone: stop, reset fall distance, discard the partner
                    // and clear the temporary data.
                    if (tornado && tmp != null)
                    {
                        // Uni is set to the partner's height before stopping, so it is not left
                        // partway through the climb.
                        this.m_6034_(this.m_20185_(), tmp.m_20186_(), this.m_20189_());
                    }
                    this.m_20256_(Vec3.f_82478_);
                    // Zeroing the fall distance keeps the height gained while following the
                    // tornado from counting as a fall.
                    this.f_19789_ = 0.0F;
                    if (tmp != null)
                    {
                        tmp.m_146870_();
                    }
                    // With TempUUID gone, the next tick takes the else branch below and clears the
                    // lift flag.
                    mobProto.m_128473_("TempUUID");
                    mobProto.m_128473_("TempUntil");
                    // Reveal Uni again if it was hidden.
                    if (mobProto.m_128471_("UniHidden")
                            && (tid.isEmpty() || this.m_9236_().m_46467_() >= mobProto.m_128454_("TempUntil")))
                    {
                        // Removing UniHidden also stops the freeze at the top of the tick, and the
                        // texture, the two flags and the proto are restored together.
                        mobProto.m_128473_("UniHidden");
                        this.setTexture("uni");
                        this.m_20225_(false);
                        this.m_6842_(false);
                        this.getPersistentData().m_128365_("proto", mobProto);
                    }
                    this.getPersistentData().m_128365_("proto", mobProto);
                }
            }
            else
            {
                // With no partner stored, the lift flag set above is always cleared.
                this.m_20242_(false);
            }
        }
    }

    /**
     * The check reads the texture value, so setting "unihidden" through any path makes Uni
     * unpickable, while every other texture leaves the decision to SlugEntity.
     */
    @Override
    public boolean m_6087_()
    {
        // Not pickable while hidden.
        return !"unihidden".equals(this.getTexture()) && super.m_6087_();
    }
}
