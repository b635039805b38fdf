// Stand-in for the base slug mod's items.
package falconnex.legendsofslugterra.init;

import falconnex.legendsofslugterra.item.*;

import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class SlugterraModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "slugterra");
    public static final RegistryObject<Item> BLASTER = REGISTRY.register("blaster", BlasterItem::new);
    public static final RegistryObject<Item> SLUG_BOWL = REGISTRY.register("slug_bowl", () -> new Item(new Item.Properties()));
}
