// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public class Registries {
    /**
     * A plain location here, where Minecraft's is a registry key.
     */
    public static final ResourceLocation f_256747_ = ResourceLocation.fromNamespaceAndPath("minecraft", "block");
}
