/*
 * Maps each thrown trident kind to a texture at arsenal:textures/model/<name>.png, building the
 * three locations once when the class loads.
 */
package com.zaltario.arsenal.client.renderer;

import com.zaltario.arsenal.entity.ThrownVariantTridentEntity;

import net.minecraft.resources.ResourceLocation;

public final class VariantTridentTextures {
    private static final ResourceLocation CORAL = texture("coral-trident");
    private static final ResourceLocation GLACIER = texture("glacier-trident");
    private static final ResourceLocation HELLFORK = texture("hellfork-trident");

    private VariantTridentTextures() {
    }

    public static ResourceLocation forKind(final ThrownVariantTridentEntity.Kind kind) {
        // The switch covers every Kind constant with no default, so a new constant will not
        // compile until it gets a texture here.
        return switch (kind) {
            case CORAL -> CORAL;
            case GLACIER -> GLACIER;
            case HELLFORK -> HELLFORK;
        };
    }

    private static ResourceLocation texture(final String name) {
        return ResourceLocation.fromNamespaceAndPath("arsenal", "textures/model/" + name + ".png");
    }
}
