// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.tags.*;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;

    /**
     * This stub holds no count, so a stack is empty only when its item is null; Minecraft also
     * treats air or a zero count as empty.
     */
    public ItemStack(Item item) { this.item = item; }
    public boolean m_41619_() { return item == null; }
    public Item m_41720_() { return item; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public boolean m_204117_(TagKey<Item> key) { return !m_41619_() && item.tags.contains(key); }
}
