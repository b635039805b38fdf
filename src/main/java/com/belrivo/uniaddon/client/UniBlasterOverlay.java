/*
 * Client HUD helpers for a Slugterra blaster carrying the Uni: one checks whether the held stack
 * is such a blaster, the other draws the Uni panel and portrait.
 */
package com.belrivo.uniaddon.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiEvent;

public class UniBlasterOverlay {

    private static final ResourceLocation UNI_PANEL = ResourceLocation.fromNamespaceAndPath("uniaddon", "textures/screens/uni_display.png");
    private static final ResourceLocation UNI_PORTRAIT = ResourceLocation.fromNamespaceAndPath("uniaddon", "textures/screens/uni_ss.png");
    public static boolean isUniLoaded() {
        Minecraft mc = Minecraft.m_91087_();
        // Each missing piece returns false: no player, an empty stack, no slugterra:blaster tag,
        // or no tag compound.
        if (mc.f_91074_ == null) return false;
        ItemStack held = mc.f_91074_.m_21205_();
        if (held.m_41619_()) return false;
        if (!held.m_204117_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("slugterra", "blaster")))) return false;
        CompoundTag tag = held.m_41783_();
        if (tag == null) return false;
        // The stored id must equal uniaddon:uni, the name ModEntities registers UNI under; the
        // constant is first, so a null id gives false instead of throwing.
        return "uniaddon:uni".equals(tag.m_128469_("entityData").m_128461_("id"));
    }

    /**
     * Draws without checking isUniLoaded itself. The portrait is drawn second so it lands over the
     * panel.
     */
    public static void renderPortrait(RenderGuiEvent.Pre event) {
        GuiGraphics graphics = event.getGuiGraphics();
        graphics.m_280411_(UNI_PANEL, 1, 17, 80, 35, 0, 0, 160, 70, 160, 70);
        graphics.m_280411_(UNI_PORTRAIT, 10, 23, 12, 20, 0, 0, 176, 299, 176, 299);
    }

}
