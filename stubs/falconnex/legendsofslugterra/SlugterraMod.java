// Stand-in for the base slug mod's main class.
package falconnex.legendsofslugterra;

import falconnex.legendsofslugterra.init.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;

@Mod("slugterra")
public class SlugterraMod {
    public SlugterraMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        SlugterraModEntities.REGISTRY.register(bus);
        SlugterraModItems.REGISTRY.register(bus);
        TagKey<Block> tunnel = TagKey.m_203882_(Registries.f_256747_,
                ResourceLocation.fromNamespaceAndPath("slugterra", "sand_angler_tunnel"));
        Blocks.f_49992_.tags.add(tunnel);
        Blocks.f_49993_.tags.add(tunnel);
    }
}
