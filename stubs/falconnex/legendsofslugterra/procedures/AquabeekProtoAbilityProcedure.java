// Stand-in for a base slug mod procedure.
package falconnex.legendsofslugterra.procedures;

import net.minecraftforge.event.entity.player.PlayerInteractEvent.*;

public class AquabeekProtoAbilityProcedure {
    public static void onEntityRightClick(EntityInteract event) { ProtoAbilities.use(event, "aquabeek"); }
}
