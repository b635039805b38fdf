// Stand-in for a base slug mod procedure: the bubble takes the held item.
package falconnex.legendsofslugterra.procedures;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.*;

public class BubbaleoneProtoAbilityProcedure {
    public static void onRightClickEntity(EntityInteract event) {
        if (ProtoAbilities.use(event, "bubbaleone") != null) event.getEntity().setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
    }
}
