/*
 * Mod-bus handlers that finish setting up UNI: one gives it an attribute set built from
 * SlugEntity's, the other binds UniRenderer to it.
 */
package com.belrivo.uniaddon;

import com.belrivo.uniaddon.client.UniRenderer;

import falconnex.legendsofslugterra.SlugEntity;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "uniaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // UNI.get() works here because this event fires after entity types are registered, so the
        // Uni takes the slug attribute defaults.
        event.put(ModEntities.UNI.get(), SlugEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.UNI.get(), UniRenderer::new);
    }
}
