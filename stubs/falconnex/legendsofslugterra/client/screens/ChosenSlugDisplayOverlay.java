// Stand-in for the base slug mod's chosen-slug HUD panel.
package falconnex.legendsofslugterra.client.screens;

import net.minecraft.resources.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class ChosenSlugDisplayOverlay {
    private static final ResourceLocation PANEL =
            ResourceLocation.fromNamespaceAndPath("slugterra", "textures/screens/chosen_slug_display.png");

    @SubscribeEvent
    public static void eventHandler(RenderGuiEvent.Pre event) {
        event.getGuiGraphics().m_280411_(PANEL, 1, 17, 80, 35, 0, 0, 160, 70, 160, 70);
    }
}
