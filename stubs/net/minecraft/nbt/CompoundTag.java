// Stand-in for Minecraft's CompoundTag: over a map; missing keys read "", 0 or false.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new HashMap<>();

    /** getCompound: the stored child itself, or a new empty tag that is not stored. */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag child ? child : new CompoundTag();
    }

    public String m_128461_(String key) { return tags.get(key) instanceof String value ? value : ""; }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public long m_128454_(String key) { return tags.get(key) instanceof Number value ? value.longValue() : 0L; }
    public void m_128356_(String key, long value) { tags.put(key, value); }

    /** getBoolean: any number reads as {@code != 0}. */
    public boolean m_128471_(String key) { return m_128454_(key) != 0; }
    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public void m_128473_(String key) { tags.remove(key); }
    public Tag m_128365_(String key, Tag value) { return (Tag) tags.put(key, value); }
    /**
     * Top-level keys are replaced whole, unlike Minecraft's merge, which merges nested compounds
     * key by key.
     */
    public void merge(CompoundTag other) { other.m_6426_().tags.forEach(tags::put); }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && tags.equals(tag.tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
