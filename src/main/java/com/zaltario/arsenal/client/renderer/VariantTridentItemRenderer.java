/*
 * Renders variant trident items with the vanilla trident model, skinned by a texture chosen per
 * kind. Each instance is bound to one kind when it is built. renderByItem then transforms the
 * pose, gets the texture through VariantTridentTextures and draws the model, with a glint when the
 * stack has one. Construction reads the running client instance and its entity models, so it can
 * only happen once those exist.
 */
package com.zaltario.arsenal.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zaltario.arsenal.entity.ThrownVariantTridentEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.TridentModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class VariantTridentItemRenderer extends BlockEntityWithoutLevelRenderer {
    private final ThrownVariantTridentEntity.Kind kind;
    private final TridentModel model;

    public VariantTridentItemRenderer(final ThrownVariantTridentEntity.Kind kind) {
        this(kind, Minecraft.getInstance().getBlockEntityRenderDispatcher());
    }

    private VariantTridentItemRenderer(final ThrownVariantTridentEntity.Kind kind,
                                       final BlockEntityRenderDispatcher dispatcher) {
        super(dispatcher, Minecraft.getInstance().getEntityModels());
        this.kind = kind;
        // The trident layer is baked once per renderer, not on every frame.
        this.model = new TridentModel(Minecraft.getInstance().getEntityModels().bakeLayer(ModelLayers.TRIDENT));
    }

    @Override
    public void renderByItem(final ItemStack stack, final ItemDisplayContext displayContext,
                             final PoseStack poseStack, final MultiBufferSource buffer, final int packedLight,
                             final int packedOverlay) {
        // Every transform below is undone by popPose, so the caller's pose stack is left as it
        // was.
        poseStack.pushPose();
        if (isHandDisplay(displayContext)) {
            // In first-person and third-person hands the model is turned half a turn about the
            // vertical axis so it faces the right way when held.
            poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
        }
        // Flipping Y and Z turns the model upright, because entity models are built upside down in
        // their own space.
        poseStack.scale(1.0F, -1.0F, -1.0F);
        // The foil flag comes from the stack, so enchanted tridents get the glint overlay.
        VertexConsumer vertexConsumer = ItemRenderer.getFoilBufferDirect(buffer,
                model.renderType(VariantTridentTextures.forKind(kind)), false, stack.hasFoil());
        model.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay);
        poseStack.popPose();
    }

    private static boolean isHandDisplay(final ItemDisplayContext displayContext) {
        // GUI, ground and fixed display contexts return false and keep the unrotated pose.
        return displayContext.firstPerson()
                || displayContext == ItemDisplayContext.THIRD_PERSON_LEFT_HAND
                || displayContext == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
    }
}
