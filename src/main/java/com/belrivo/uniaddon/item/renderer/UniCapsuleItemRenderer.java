/*
 * The GeckoLib item renderer for the Uni capsule, built on UniCapsuleItemModel and handed out by
 * UniCapsuleItem's client extension, with the render type taken from the texture passed in.
 */
package com.belrivo.uniaddon.item.renderer;

import com.belrivo.uniaddon.item.UniCapsuleItem;
import com.belrivo.uniaddon.item.model.UniCapsuleItemModel;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class UniCapsuleItemRenderer extends GeoItemRenderer<UniCapsuleItem>
{
    public UniCapsuleItemRenderer()
    {
        super(new UniCapsuleItemModel());
    }

    @Override
    public RenderType getRenderType(UniCapsuleItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick)
    {
        return RenderType.m_110473_(texture);
    }
}
