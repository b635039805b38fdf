// Stand-in for a base slug mod procedure.
package falconnex.legendsofslugterra.procedures;

import net.minecraftforge.event.entity.player.PlayerInteractEvent.*;

public class FlaringoProtoAbilityProcedure {
    public static void onRightClickEntity(EntityInteract event) { ProtoAbilities.use(event, "flaringo"); }
}
