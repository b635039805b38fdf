// Stand-in for Minecraft's SynchedEntityData: defining a value again replaces it.
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { values.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) { return (T) values.get(key); }
    /**
     * No dirty flag or entity callback, unlike Minecraft.
     */
    public <T> void set(EntityDataAccessor<T> key, T value) { values.put(key, value); }
}
