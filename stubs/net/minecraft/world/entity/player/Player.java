// Stand-in for Minecraft's Player, with what a player does.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE =
            EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20712_("player");
    private final String name;
    private final ItemCooldowns cooldowns = new ItemCooldowns(this);

    public Player(Level level, String name) {
        super(TYPE, level);
        this.name = name;
    }

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }

    public void m_5661_(Component message, boolean actionBar) {
    }

    public ItemCooldowns m_36335_() { return cooldowns; }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, entity))) {
            return InteractionResult.FAIL;
        }
        return entity.interact(this, hand);
    }

    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand))) {
            return InteractionResult.FAIL;
        }
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().use(m_9236_(), this, hand);
    }

    /**
     * This stub posts no RightClickBlock event, which Forge posts before an item is used on a
     * block.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
        ItemStack stack = m_21120_(hand);
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(new UseOnContext(this, hand, pos));
    }
}
