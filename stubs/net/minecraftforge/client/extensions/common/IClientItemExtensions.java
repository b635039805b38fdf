// Stand-in for Forge's IClientItemExtensions, by item.
package net.minecraftforge.client.extensions.common;

import java.util.*;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
    Map<Item, IClientItemExtensions> BY_ITEM = new HashMap<>();
    /**
     * In this stub an item with no entry gives null, whereas Forge gives its default extensions.
     */
    static IClientItemExtensions of(Item item) { return BY_ITEM.get(item); }
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
