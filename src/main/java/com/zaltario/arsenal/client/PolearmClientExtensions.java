/*
 * Supplies client item behaviour for a thrown polearm. While the entity is using the item in the
 * queried hand, its third-person arm pose is THROW_SPEAR. In first person the held model is scaled
 * down, tilted into a throwing angle and given a small side sway plus a depth offset tied to the
 * remaining use ticks. Outside use, the methods return null and false, so no pose or transform is
 * supplied.
 */
package com.zaltario.arsenal.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public final class PolearmClientExtensions {
    private static final float HELD_MODEL_SCALE = 0.80F;

    private PolearmClientExtensions() {
    }

    public static IClientItemExtensions createThrownPolearm() {
        return new IClientItemExtensions() {
            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack itemStack) {
                return entity.isUsingItem() && entity.getUsedItemHand() == hand
                        ? HumanoidModel.ArmPose.THROW_SPEAR
                        : null;
            }

            @Override
            public boolean applyForgeHandTransform(
                    PoseStack poseStack,
                    LocalPlayer player,
                    HumanoidArm arm,
                    ItemStack itemInHand,
                    float partialTick,
                    float equipProcess,
                    float swingProcess) {
                // Reference comparison: only the exact stack currently being used gets the custom
                // transform.
                if (!player.isUsingItem() || player.getUseItem() != itemInHand) {
                    return false;
                }

                int side = arm == HumanoidArm.RIGHT ? 1 : -1;
                // Subtracting partialTick smooths the countdown between ticks; the depth term
                // clamps useTicks / 24 to 0 through 1, so 12 remaining ticks add -0.06 and 24 or
                // more add the full -0.12.
                float useTicks = player.getUseItemRemainingTicks() - partialTick;
                // With a 0.18 rate, the sway repeats about every 35 ticks and moves at most 0.012
                // sideways.
                float swayTime = (player.tickCount + partialTick) * 0.18F;
                float sway = Mth.sin(swayTime) * 0.012F;

                // Scaling first means the translations that follow are also multiplied by 0.8.
                poseStack.scale(HELD_MODEL_SCALE, HELD_MODEL_SCALE, HELD_MODEL_SCALE);
                poseStack.translate(side * (0.14F + sway), -0.08F, -0.28F - Mth.clamp(useTicks / 24.0F, 0.0F, 1.0F) * 0.12F);
                poseStack.mulPose(Axis.XP.rotationDegrees(-78.0F));
                poseStack.mulPose(Axis.YP.rotationDegrees(side * 182.0F));
                poseStack.mulPose(Axis.ZP.rotationDegrees(side * -8.0F));
                return true;
            }
        };
    }
}
