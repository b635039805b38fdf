// Stand-in for the base slug mod's shoulder layer; no drawing.
package falconnex.legendsofslugterra.client.render.layers;

import falconnex.legendsofslugterra.*;

import net.minecraft.world.entity.*;

public class SlugOnShoulderLayer {
    public boolean isSlugType(EntityType<?> type) { return SlugItemMapper.entitiesList.contains(type); }
}
