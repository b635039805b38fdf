/*
 * Holds the mod's deferred entity-type register under the uniaddon namespace and its one entry,
 * UNI, which ModEvents and ModItems look up.
 */
package com.belrivo.uniaddon;

import com.belrivo.uniaddon.entity.UniEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "uniaddon");

    /**
     * Registered as uniaddon:uni, the id UniBlasterOverlay compares against; the builder lambda
     * runs only when the register fires.
     */
    public static final RegistryObject<EntityType<UniEntity>> UNI =
            ENTITY_TYPES.register("uni", () -> EntityType.Builder.<UniEntity>m_20704_(UniEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.3f, 0.3f)
                    .m_20702_(10)
                    .m_20712_("uni"));
}
