/*
 * Registers the mod's two items under uniaddon: a spawn egg for UNI and capsule_uni, backed by
 * UniCapsuleItem.
 */
package com.belrivo.uniaddon;

import com.belrivo.uniaddon.item.UniCapsuleItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "uniaddon");

    /**
     * The egg takes the RegistryObject rather than UNI.get(), so the entity type is resolved
     * lazily and need not exist yet when this item is built; the two ints are the egg colours.
     */
    public static final RegistryObject<Item> UNI_SPAWN_EGG =
            ITEMS.register("uni_spawn_egg", () -> new ForgeSpawnEggItem(
                    ModEntities.UNI,
                    0xFF849C57,
                    0xFFFFF8D9,
                    new Item.Properties()
            ));

    public static final RegistryObject<Item> CAPSULE_UNI =
            ITEMS.register("capsule_uni", () -> new UniCapsuleItem());
}
