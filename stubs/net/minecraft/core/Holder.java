// Stand-in for Minecraft's Holder of a biome.
package net.minecraft.core;

import net.minecraft.resources.*;

public record Holder(ResourceLocation key) {
    public boolean m_203373_(ResourceLocation location) { return key.equals(location); }
}
