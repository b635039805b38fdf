// Stand-in for the base slug mod's SlugItemMapper.
package falconnex.legendsofslugterra;

import java.util.*;

import falconnex.legendsofslugterra.init.*;

import net.minecraft.world.entity.*;
import net.minecraftforge.registries.*;

public class SlugItemMapper {
    public static final List<EntityType<?>> entitiesList =
            SlugterraModEntities.SLUGS.stream().<EntityType<?>>map(RegistryObject::get).toList();
}
