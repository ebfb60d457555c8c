/*
 * Takes over first-person rendering of the off-hand item when both hands hold a charged dual
 * crossbow with paired hands. The handler returns early unless the event is for the off hand and
 * both the main-hand item and the event's stack pass isChargedDualCrossbow. It then builds a pose
 * with applyChargedCrossbowTransform inside a push/pop pair, renders the stack through the item
 * renderer, and cancels the event so the default off-hand drawing does not also run.
 */
package com.zaltario.arsenal.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zaltario.arsenal.ArsenalMod;
import com.zaltario.arsenal.item.VariantCrossbowItem;
import com.zaltario.arsenal.registry.Crossbow;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderHandEvent;

@EventBusSubscriber(modid = ArsenalMod.MOD_ID, value = Dist.CLIENT)
public final class DualCrossbowClientEvents {
    private DualCrossbowClientEvents() {
    }

    @SubscribeEvent
    public static void renderCenteredOffhandDualCrossbow(RenderHandEvent event) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null
                || event.getHand() != InteractionHand.OFF_HAND
                || !isChargedDualCrossbow(player.getMainHandItem())
                || !isChargedDualCrossbow(event.getItemStack())) {
            return;
        }

        // The off hand is the arm opposite the main arm, so for a left-handed player this is the
        // right arm and rightArm is true.
        HumanoidArm arm = player.getMainArm().getOpposite();
        boolean rightArm = arm == HumanoidArm.RIGHT;
        PoseStack poseStack = event.getPoseStack();
        float swingProgress = event.getSwingProgress();

        // The push/pop pair confines the transforms to this render so later hand or world
        // rendering is not shifted.
        poseStack.pushPose();
        applyChargedCrossbowTransform(poseStack, arm, event.getEquipProgress(), swingProgress);
        minecraft.getItemRenderer().renderStatic(
                player,
                event.getItemStack(),
                rightArm ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND,
                !rightArm,
                poseStack,
                event.getMultiBufferSource(),
                player.level(),
                event.getPackedLight(),
                OverlayTexture.NO_OVERLAY,
                player.getId() + (rightArm ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND).ordinal());
        poseStack.popPose();
        // Cancelling stops the default off-hand render, which would otherwise draw a second
        // crossbow.
        event.setCanceled(true);
    }

    /**
     * Builds the off-hand pose; direction mirrors x offsets and the Y and Z rotations for a left
     * arm. At swingProgress 0 every sine term is 0, so only the fixed translate (direction * 0.56,
     * -0.52 - 0.6 * equipProgress, -0.72) applies, the +45 and -45 yaw cancel, and the rest-only
     * branch below adds its own offset and 10-degree yaw. At 0.25, sqrt is 0.5, so xSwing is -0.4,
     * ySwing is 0 and zSwing is about -0.14.
     */
    private static void applyChargedCrossbowTransform(PoseStack poseStack, HumanoidArm arm, float equipProgress, float swingProgress) {
        int direction = arm == HumanoidArm.RIGHT ? 1 : -1;
        float xSwing = -0.4F * Mth.sin(Mth.sqrt(swingProgress) * Mth.PI);
        float ySwing = 0.2F * Mth.sin(Mth.sqrt(swingProgress) * Mth.TWO_PI);
        float zSwing = -0.2F * Mth.sin(swingProgress * Mth.PI);

        poseStack.translate(direction * xSwing, ySwing, zSwing);
        poseStack.translate(direction * 0.56F, -0.52F + equipProgress * -0.6F, -0.72F);
        poseStack.mulPose(Axis.YP.rotationDegrees(direction * (45.0F + Mth.sin(swingProgress * swingProgress * Mth.PI) * -20.0F)));

        float sqrtSwing = Mth.sin(Mth.sqrt(swingProgress) * Mth.PI);
        poseStack.mulPose(Axis.ZP.rotationDegrees(direction * sqrtSwing * -20.0F));
        poseStack.mulPose(Axis.XP.rotationDegrees(sqrtSwing * -80.0F));
        poseStack.mulPose(Axis.YP.rotationDegrees(direction * -45.0F));

        // This offset and yaw apply only while the swing is effectively zero and drop out as soon
        // as a swing begins.
        if (swingProgress < 0.001F) {
            poseStack.translate(direction * -0.641864F, 0.0F, 0.0F);
            poseStack.mulPose(Axis.YP.rotationDegrees(direction * 10.0F));
        }
    }

    /**
     * All four conditions must hold; the instanceof binding must come before isPairedHands, and
     * the charge check runs last.
     */
    private static boolean isChargedDualCrossbow(ItemStack stack) {
        return stack.is(Crossbow.DUAL.get())
                && stack.getItem() instanceof VariantCrossbowItem crossbow
                && crossbow.isPairedHands()
                && CrossbowItem.isCharged(stack);
    }
}
