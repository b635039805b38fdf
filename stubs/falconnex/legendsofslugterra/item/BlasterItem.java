// Stand-in for the base slug mod's blaster: using it shoots the loaded slug.
package falconnex.legendsofslugterra.item;

import falconnex.legendsofslugterra.procedures.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class BlasterItem extends Item {
    public BlasterItem() {
        super(new Item.Properties());
        tags.add(ItemTags.create(ResourceLocation.fromNamespaceAndPath("slugterra", "blaster")));
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (player.m_36335_().m_41519_(this)) return InteractionResult.FAIL;
        ShootSlugProcedure.execute(level, player.m_20185_(), player.m_20186_(), player.m_20189_(), player, player.m_21120_(hand));
        return InteractionResult.SUCCESS;
    }
}
