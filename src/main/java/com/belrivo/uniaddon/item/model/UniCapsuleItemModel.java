/*
 * Points GeckoLib at the Uni capsule's own geometry and texture under the uniaddon namespace,
 * while reusing the base mod's capsuleflopper animation file so that the capsule animates like the
 * base flopper capsule.
 */
package com.belrivo.uniaddon.item.model;

import com.belrivo.uniaddon.item.UniCapsuleItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class UniCapsuleItemModel extends GeoModel<UniCapsuleItem>
{
    @Override
    public ResourceLocation getModelResource(UniCapsuleItem animatable)
    {
        return ResourceLocation.fromNamespaceAndPath("uniaddon","geo/capsuleuni.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UniCapsuleItem animatable)
    {
        return ResourceLocation.fromNamespaceAndPath("uniaddon","textures/item/capsule_uni.png");
    }

    @Override
    public ResourceLocation getAnimationResource(UniCapsuleItem animatable)
    {
        return ResourceLocation.fromNamespaceAndPath("slugterra","animations/capsuleflopper.animation.json");
    }
}
