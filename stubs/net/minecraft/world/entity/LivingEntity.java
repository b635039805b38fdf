// Stand-in for Minecraft's LivingEntity: health, hands, a step by its motion.
package net.minecraft.world.entity;

import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
    public float health = 20;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final RandomSource random = new RandomSource(m_19879_());

    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    /**
     * This stub only adds the motion to the position, with none of the gravity, friction or
     * collision that Minecraft's aiStep applies.
     */
    public void m_8107_() {
        Vec3 motion = m_20184_();
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
    }

    public boolean hurt(float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this))) return false;
        health -= amount;
        return true;
    }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    public RandomSource m_217043_() { return random; }

    @Override
    public boolean m_6087_() { return !m_213877_(); }
}
