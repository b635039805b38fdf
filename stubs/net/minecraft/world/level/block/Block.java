// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    public final Set<TagKey<Block>> tags = new HashSet<>();
    private final BlockState state = new BlockState(this);

    /**
     * Each block has exactly one state here, with no properties.
     */
    public BlockState defaultBlockState() { return state; }
}
