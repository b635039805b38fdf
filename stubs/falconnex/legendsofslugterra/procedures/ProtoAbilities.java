// Stand-in for what the base slug mod's procedures share: each acts on the player's own slug of its type.
package falconnex.legendsofslugterra.procedures;

import falconnex.legendsofslugterra.*;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.*;
import net.minecraftforge.registries.*;

final class ProtoAbilities {
    static SlugEntity use(EntityInteract event, String id) {
        if (!(event.getTarget() instanceof SlugEntity slug)
                || slug.getType() != ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.fromNamespaceAndPath("slugterra", id))
                || !slug.m_21824_() || !event.getEntity().m_20148_().equals(slug.m_21805_())) return null;
        CompoundTag data = slug.getPersistentData();
        long now = slug.m_9236_().m_46467_();
        if (now < data.m_128454_("ProtoCooldown")) return null;
        data.m_128356_("ProtoCooldown", now + 600);
        event.getEntity().m_213846_(Component.m_237113_(slug.m_7755_().getString() + " used its proto ability!"));
        return slug;
    }
}
