/*
 * Picks the GeckoLib model, texture and animation for a UniEntity from its texture string: when it
 * names a Slugterra species whose geo file is loaded, the slugterra assets are used, otherwise the
 * mod's own uni assets. A texture of unihidden overrides only the texture.
 */
package com.belrivo.uniaddon.client;

import com.belrivo.uniaddon.entity.UniEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class UniModel extends GeoModel<UniEntity> {

    /**
     * Any other value, unihidden included, is taken as a species name.
     */
    private static String morphed(UniEntity uni) {
        String s = uni.getTexture();
        return s == null || s.isEmpty() || "uni".equals(s) ? null : s;
    }

    // Entity morph id → geo/animation filename stem when they differ.
    private static String stem(String species) {
        // Example: hypnogrif maps to hypnogriff, giving slugterra:geo/hypnogriff.geo.json;
        // unlisted names pass through unchanged.
        switch (species) {
            case "flatulorhinkus": return "flatulohinkus";
            case "hypnogrif": return "hypnogriff";
            case "boondocwhite": return "wboondoc";
            case "sand_angler": return "sandangler";
            default: return species;
        }
    }

    // True if the resource is present in the loaded resources.
    private static boolean exists(ResourceLocation loc) {
        return Minecraft.m_91087_().m_91098_().m_213713_(loc).isPresent();
    }

    private static ResourceLocation speciesGeo(String s) {
        return ResourceLocation.fromNamespaceAndPath("slugterra", "geo/" + stem(s) + ".geo.json");
    }

    @Override
    public ResourceLocation getModelResource(UniEntity uni) {
        String s = morphed(uni);
        // Unmorphed, or morph we can't find a skeleton for -> fall back to our own uni model.
        if (s != null && exists(speciesGeo(s))) return speciesGeo(s);
        return ResourceLocation.fromNamespaceAndPath("uniaddon", "geo/entity/uni.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UniEntity uni) {
        if ("unihidden".equals(uni.getTexture())) {
            return ResourceLocation.fromNamespaceAndPath("uniaddon", "textures/entity/unihidden.png");
        }
        String s = morphed(uni);
        // The species texture is tried only when its geo file exists, so it is never put on the
        // fallback uni model; its path uses the unstemmed name, e.g.
        // textures/entities/hypnogrif.png.
        if (s != null && exists(speciesGeo(s))) {
            ResourceLocation tex = ResourceLocation.fromNamespaceAndPath("slugterra", "textures/entities/" + s + ".png");
            if (exists(tex)) return tex;
        }
        return ResourceLocation.fromNamespaceAndPath("uniaddon", "textures/entity/uni.png");
    }

    @Override
    public ResourceLocation getAnimationResource(UniEntity uni) {
        String s = morphed(uni);
        // Animations use the stemmed name like the geo file, and fall back on their own if only
        // the animation file is absent.
        if (s != null && exists(speciesGeo(s))) {
            ResourceLocation anim = ResourceLocation.fromNamespaceAndPath("slugterra", "animations/" + stem(s) + ".animation.json");
            if (exists(anim)) return anim;
        }
        return ResourceLocation.fromNamespaceAndPath("uniaddon", "animations/uni.animation.json");
    }
}
