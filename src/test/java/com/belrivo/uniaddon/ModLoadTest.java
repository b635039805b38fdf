/*
 * Boots the host through TestWorld and checks what the add-on registers: the Uni entity type with
 * a 0.3 by 0.3 size and the MONSTER category, its attributes, a UniRenderer, and both items by id.
 */
package com.belrivo.uniaddon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.belrivo.uniaddon.client.*;
import com.belrivo.uniaddon.item.*;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;

class ModLoadTest {
    @Test
    void theModLoadsThroughTheHost() {
        // Reading SERVER triggers TestWorld's static boot, so a host that cannot start makes this
        // test error here.
        assertNotNull(TestWorld.SERVER);
        EntityType<?> uni = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.tryParse("uniaddon:uni"));
        assertSame(ModEntities.UNI.get(), uni);
        assertEquals(List.of(0.3f, 0.3f, MobCategory.MONSTER), List.of(uni.width, uni.height, uni.category));
        assertTrue(Host.ATTRIBUTES.containsKey(uni));
        assertInstanceOf(UniRenderer.class, Host.RENDERERS.get(uni));
        assertSame(ModItems.UNI_SPAWN_EGG.get(), ForgeRegistries.ITEMS.getValue(ResourceLocation.tryParse("uniaddon:uni_spawn_egg")));
        assertInstanceOf(UniCapsuleItem.class, ForgeRegistries.ITEMS.getValue(ResourceLocation.tryParse("uniaddon:capsule_uni")));
    }
}
