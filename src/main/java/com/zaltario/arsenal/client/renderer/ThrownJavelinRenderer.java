package com.zaltario.arsenal.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zaltario.arsenal.entity.ThrownJavelinEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemDisplayContext;

/**
 * Draws the thrown javelin's synched stack with the item renderer, turned to the flight direction.
 */
public class ThrownJavelinRenderer extends EntityRenderer<ThrownJavelinEntity> {
    private final ItemRenderer itemRenderer;

    public ThrownJavelinRenderer(final EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(final ThrownJavelinEntity entity, final float entityYaw, final float partialTick, final PoseStack poseStack,
                       final MultiBufferSource buffer, final int packedLight) {
        poseStack.pushPose();
        // Yaw turns the item into the flight direction; the pitch, less 45 degrees because the
        // item sprite is drawn diagonally, points its tip along the flight path.
        poseStack.mulPose(Axis.YP.rotationDegrees(entity.getYRot() - 90.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(entity.getXRot() - 45.0F));
        itemRenderer.renderStatic(entity.getJavelin(), ItemDisplayContext.FIXED, packedLight, OverlayTexture.NO_OVERLAY,
                poseStack, buffer, entity.level(), entity.getId());
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(final ThrownJavelinEntity entity) {
        return InventoryMenu.BLOCK_ATLAS;
    }
}
