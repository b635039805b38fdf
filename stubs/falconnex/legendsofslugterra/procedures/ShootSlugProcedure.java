// Stand-in for the base slug mod's ShootSlugProcedure: the shot remembers its slug; the blaster empties, cools down.
package falconnex.legendsofslugterra.procedures;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ShootSlugProcedure {
    public static final EntityType<Entity> SHOT =
            EntityType.Builder.<Entity>m_20704_(Entity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f).m_20712_("slug_shot");

    public static void execute(Level world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (!(entity instanceof Player player) || !itemstack.m_41782_()) return;
        CompoundTag loaded = itemstack.m_41783_().m_128469_("entityData");
        if (loaded.m_128461_("id").isEmpty()) return;
        Entity shot = SHOT.m_20615_(world);
        shot.m_6034_(x, y + 1.5, z);
        shot.getPersistentData().m_128359_("ShotAs", loaded.m_128461_("id"));
        shot.getPersistentData().m_128365_("entityData", loaded.m_6426_());
        world.m_7967_(shot);
        itemstack.m_41783_().m_128473_("entityData");
        player.m_36335_().addCooldown(itemstack.m_41720_(), 20);
    }
}
