// Stand-in for Minecraft's TagKey; blocks and items hold their tags.
package net.minecraft.tags;

import net.minecraft.resources.*;

public record TagKey<T>(ResourceLocation location) {
    public static <T> TagKey<T> m_203882_(ResourceLocation registry, ResourceLocation location) { return new TagKey<>(location); }
}
