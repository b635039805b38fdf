// Stand-in for a base slug mod procedure.
package falconnex.legendsofslugterra.procedures;

import net.minecraftforge.event.entity.player.PlayerInteractEvent.*;

public class NegashadeProtoAbilityProcedure {
    public static void onRightClickEntity(EntityInteract event) { ProtoAbilities.use(event, "negashade"); }
}
