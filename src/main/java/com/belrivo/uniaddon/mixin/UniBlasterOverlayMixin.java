/*
 * Intercepts the start of the chosen-slug overlay's event handler and, when UniBlasterOverlay
 * reports Uni loaded, cancels the original handler so that only Uni's portrait is drawn for that
 * event.
 */
package com.belrivo.uniaddon.mixin;

import com.belrivo.uniaddon.client.UniBlasterOverlay;

import net.minecraftforge.client.event.RenderGuiEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While Uni is loaded, cancels the chosen-slug overlay and draws Uni's portrait instead.
 */
@Mixin(targets = "falconnex.legendsofslugterra.client.screens.ChosenSlugDisplayOverlay", remap = false)
public class UniBlasterOverlayMixin
{
    @Inject(method = "eventHandler", at = @At("HEAD"), cancellable = true)
    private static void uniaddon$replaceWithUniPanel(RenderGuiEvent.Pre event, CallbackInfo ci)
    {
        // When Uni is not loaded, the original overlay runs as usual.
        if (!UniBlasterOverlay.isUniLoaded()) return;
        // Cancelling before drawing keeps the original panel from also rendering, so the two never
        // stack.
        ci.cancel();
        UniBlasterOverlay.renderPortrait(event);
    }
}
