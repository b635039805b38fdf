// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block f_49992_ = new Block();
    public static final Block f_49993_ = new Block();
}
