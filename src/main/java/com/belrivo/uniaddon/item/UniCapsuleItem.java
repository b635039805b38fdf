/*
 * A capsule item for Uni that draws itself with UniCapsuleItemRenderer and, when used on a block,
 * strips Uni's timed ability keys from the stored entity data before the base capsule logic runs.
 * As a result, a released Uni starts with no partner, morph, hiding or shield pending.
 */
package com.belrivo.uniaddon.item;

import com.belrivo.uniaddon.item.renderer.UniCapsuleItemRenderer;

import falconnex.legendsofslugterra.item.CapsuleFlopperItem;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class UniCapsuleItem extends CapsuleFlopperItem
{
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer)
    {
        consumer.accept(new IClientItemExtensions()
        {
            // Created once for each extension instance and returned on every call.
            private final BlockEntityWithoutLevelRenderer renderer = new UniCapsuleItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer()
            {
                return this.renderer;
            }
        });
    }

    // Clear timed ability data from the stored entity before releasing it.
    @Override
    public InteractionResult m_6225_(UseOnContext pContext)
    {
        ItemStack st = pContext.m_43722_();
        if (st.m_41782_())
        {
            CompoundTag root = st.m_41783_();
            CompoundTag ed = root.m_128469_("entityData");
            // A proto compound may sit at three levels, in entityData, in its ForgeData and at the
            // root, so each is cleaned.
            clearTemp(ed);
            clearTemp(ed.m_128469_("ForgeData"));
            clearTemp(root);
        }
        return super.m_6225_(pContext);
    }

    private static void clearTemp(CompoundTag tag)
    {
        // Tags without a proto key are left untouched.
        if (!tag.m_128441_("proto")) return;
        CompoundTag p = tag.m_128469_("proto");
        // These are the same keys UniEntity reads each tick; a key that is absent is simply
        // skipped.
        for (String k : new String[]{"TempUUID","TempUntil","MorphUntil","UniHidden","ShieldActive","ShieldUntil"})
        {
            p.m_128473_(k);
        }
        tag.m_128365_("proto", p);
    }
}
