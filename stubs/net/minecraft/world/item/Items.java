// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42655_ = new Item(new Item.Properties());
    public static final Item f_42656_ = new Item(new Item.Properties());
}
