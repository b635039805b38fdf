/*
 * Hooks the start of SlugOnShoulderLayer.isSlugType so that the Uni entity type from ModEntities
 * counts as a slug there, and Uni can then be drawn by the shoulder layer.
 */
package com.belrivo.uniaddon.mixin;

import com.belrivo.uniaddon.ModEntities;

import falconnex.legendsofslugterra.client.render.layers.SlugOnShoulderLayer;

import net.minecraft.world.entity.EntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes the shoulder layer treat Uni as a slug type.
 */
@Mixin(value = SlugOnShoulderLayer.class, remap = false)
public class SlugOnShoulderMixin
{
    @Inject(method = "isSlugType", at = @At("HEAD"), cancellable = true)
    private void uniaddon$includeUni(EntityType<?> type, CallbackInfoReturnable cir)
    {
        // Types are compared by reference, and any type other than Uni falls through to the
        // original method unchanged.
        if (type == ModEntities.UNI.get())
        {
            cir.setReturnValue(true);
        }
    }
}
