package com.belrivo.uniaddon;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod id here is the namespace behind every "uniaddon:" id the tests look up.
 */
@Mod("uniaddon")
public class UniAddon {
    public UniAddon() {
        // Attaching the deferred registers is what makes the entity type and items exist.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.ENTITY_TYPES.register(modBus);
        ModItems.ITEMS.register(modBus);
    }
}
