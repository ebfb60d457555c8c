/*
 * Draws tiered arrow entities with the standard arrow model and the plain vanilla arrow texture.
 */
package com.zaltario.arsenal.client.renderer;

import com.zaltario.arsenal.entity.TieredArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TippableArrowRenderer;
import net.minecraft.resources.ResourceLocation;

public class TieredArrowRenderer extends ArrowRenderer<TieredArrowEntity> {
    public TieredArrowRenderer(final EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(final TieredArrowEntity entity) {
        // The entity is ignored, so an arrow looks the same whatever its bonus damage or amethyst
        // setting.
        return TippableArrowRenderer.NORMAL_ARROW_LOCATION;
    }
}
