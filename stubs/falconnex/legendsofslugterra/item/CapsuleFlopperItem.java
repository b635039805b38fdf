// Stand-in for the base slug mod's capsule: it releases its stored slug.
package falconnex.legendsofslugterra.item;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraftforge.registries.*;

public class CapsuleFlopperItem extends Item {
    public CapsuleFlopperItem() { super(new Item.Properties()); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        ItemStack stack = context.m_43722_();
        CompoundTag stored = stack.m_41782_() ? stack.m_41783_().m_128469_("entityData") : new CompoundTag();
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.tryParse(stored.m_128461_("id")));
        if (type == null) return InteractionResult.PASS;
        Entity slug = type.m_20615_(context.getLevel());
        BlockPos pos = context.getClickedPos();
        slug.m_6034_(pos.x() + 0.5, pos.y() + 1, pos.z() + 0.5);
        slug.getPersistentData().merge(stored.m_128469_("ForgeData"));
        context.getLevel().m_7967_(slug);
        return InteractionResult.SUCCESS;
    }
}
