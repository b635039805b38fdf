/*
 * GeckoLib renderer for UniEntity that draws it through UniModel at quarter scale and reports the
 * same texture UniModel chooses.
 */
package com.belrivo.uniaddon.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.belrivo.uniaddon.entity.UniEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class UniRenderer extends GeoEntityRenderer<UniEntity> {

    public UniRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new UniModel());
        this.f_114477_ = 0.0F;
    }

    @Override
    public void preRender(PoseStack poseStack, UniEntity animatable, BakedGeoModel model,
                          MultiBufferSource bufferSource, VertexConsumer buffer,
                          boolean isReRender, float partialTick, int packedLight,
                          int packedOverlay, float animYaw, float bodyYaw, float headYaw, float fadeValue) {
        // Both scales are set before delegating so the super call renders at 0.25; they are
        // reassigned every frame, so any value left from elsewhere is overwritten.
        this.scaleWidth = 0.25f;
        this.scaleHeight = 0.25f;
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender,
                partialTick, packedLight, packedOverlay, animYaw, bodyYaw, headYaw, fadeValue);
    }

    @Override
    public ResourceLocation m_5478_(UniEntity animatable) {
        // Delegates to the model so the unihidden texture, species textures and uni fallback stay
        // in step with what getTextureResource returns.
        return this.getGeoModel().getTextureResource(animatable);
    }
}
