// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    /**
     * Missing keys give null; Forge returns defaulted registries' default.
     */
    public V getValue(ResourceLocation key) { return values.get(key); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
    public Collection<V> getValues() { return values.values(); }

    public void register(ResourceLocation key, V value) {
        values.put(key, value);
        keys.put(value, key);
    }
}
