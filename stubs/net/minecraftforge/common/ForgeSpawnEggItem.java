// Stand-in for Forge's ForgeSpawnEggItem.
package net.minecraftforge.common;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor,
                             Properties properties) {
        super(properties);
        this.type = type;
    }

    /**
     * This stub spawns on either side and never shrinks the stack, unlike Minecraft's spawn egg.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Entity entity = type.get().m_20615_(context.getLevel());
        BlockPos pos = context.getClickedPos();
        entity.m_6034_(pos.x() + 0.5, pos.y() + 1, pos.z() + 0.5);
        context.getLevel().m_7967_(entity);
        return InteractionResult.CONSUME;
    }
}
