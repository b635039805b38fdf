// Stand-in for a base slug mod procedure: the tornado lifts its slug.
package falconnex.legendsofslugterra.procedures;

import falconnex.legendsofslugterra.*;

import net.minecraft.nbt.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.*;

public class TormatoProtoAbilityProcedure {
    public static void onRightClickEntity(EntityInteract event) {
        SlugEntity slug = ProtoAbilities.use(event, "tormato");
        if (slug == null) return;
        CompoundTag proto = slug.getPersistentData().m_128469_("proto");
        proto.m_128379_("TornadoActive", true);
        slug.getPersistentData().m_128365_("proto", proto);
        slug.m_20242_(true);
        slug.m_20334_(0, 0.25, 0);
    }
}
