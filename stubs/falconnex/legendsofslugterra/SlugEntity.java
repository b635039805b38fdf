// Stand-in for the base slug mod's SlugEntity; its texture starts as its type's id.
package falconnex.legendsofslugterra;

import net.minecraft.network.syncher.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.core.animatable.instance.*;
import software.bernie.geckolib.util.*;

public class SlugEntity extends TamableAnimal implements GeoEntity {
    public static final EntityDataAccessor<String> TEXTURE = new EntityDataAccessor<>();
    public static final EntityDataAccessor<Integer> DATA_Damage = new EntityDataAccessor<>();
    public static final EntityDataAccessor<Integer> DATA_Knockback = new EntityDataAccessor<>();
    public static final EntityDataAccessor<Integer> DATA_Speed = new EntityDataAccessor<>();
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SlugEntity(EntityType<? extends SlugEntity> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(TEXTURE, getType().id);
        f_19804_.m_135372_(DATA_Damage, 1);
        f_19804_.m_135372_(DATA_Knockback, 1);
        f_19804_.m_135372_(DATA_Speed, 1);
    }

    public static AttributeSupplier.Builder createAttributes() { return new AttributeSupplier.Builder(); }
    public String getTexture() { return f_19804_.get(TEXTURE); }
    public void setTexture(String texture) { f_19804_.set(TEXTURE, texture); }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) { return super.m_6071_(player, hand); }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
