// Stand-in for the base slug mod's blocks.
package falconnex.legendsofslugterra.init;

import java.util.function.*;

import net.minecraft.world.level.block.*;

public class SlugterraModBlocks {
    private static final Block DIGHOLE = new Block();
    public static final Supplier<Block> SLUG_DIGHOLE = () -> DIGHOLE;
}
