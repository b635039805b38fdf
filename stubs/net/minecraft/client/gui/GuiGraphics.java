// Stand-in for Minecraft's GuiGraphics: records each blit.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.resources.*;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int width, int height) {
    }

    public final List<Blit> blits = new ArrayList<>();

    /**
     * Only records the target rectangle; Minecraft's blit draws.
     */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int textureWidth, int textureHeight) {
        blits.add(new Blit(texture, x, y, width, height));
    }
}
