/*
 * Provides client rendering for a reach spear. The third-person pose is ITEM while
 * SpearHoldClientState reports that hand holding that stack. In first person a held spear gets a
 * raised pose driven by holdProgress, with sway fading in and a drop over the last ticks. A
 * swinging spear gets a forward thrust, and any other case returns false and supplies no
 * transform.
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

public final class SpearClientExtensions {
    private static final float HELD_MODEL_SCALE = 0.80F;

    private SpearClientExtensions() {
    }

    public static IClientItemExtensions create() {
        return new IClientItemExtensions() {
            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack itemStack) {
                // isHolding compares the exact stack, so only the stack in the held hand gets the
                // pose.
                if (entity instanceof LocalPlayer player && SpearHoldClientState.isHolding(player, hand, itemStack)) {
                    return HumanoidModel.ArmPose.ITEM;
                }
                return null;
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
                int side = arm == HumanoidArm.RIGHT ? 1 : -1;
                // The arm matching the player's main arm is the main hand; the other is the off
                // hand.
                InteractionHand hand = arm == player.getMainArm() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;

                if (SpearHoldClientState.isHolding(player, hand, itemInHand)) {
                    float holdProgress = SpearHoldClientState.holdProgress(player, itemInHand, partialTick);
                    // ramp reaches 1 once two thirds of the hold has passed; at a holdProgress of
                    // 0.4 it is 0.6.
                    float ramp = Mth.clamp(holdProgress * 1.5F, 0.0F, 1.0F);
                    // Remaining ticks are estimated from the use duration and progress, and
                    // falloff stays 0 until the last 4 ticks. For example, a duration of 20 at
                    // progress 0.9 leaves 2 ticks, so falloff is 0.5, drop is 0.14, the X tilt is
                    // -92 and the yaw is side * 6.5.
                    float remainingTicks = Math.max(0.0F, itemInHand.getUseDuration(player) * (1.0F - holdProgress));
                    float falloff = Mth.clamp((4.0F - remainingTicks) / 4.0F, 0.0F, 1.0F);
                    float swayTime = (player.tickCount + partialTick) * 0.22F;
                    // Every sway amplitude is scaled by ramp, so the sway grows from nothing as
                    // the hold begins.
                    float swayX = Mth.sin(swayTime) * 0.015F * ramp;
                    float swayY = Mth.cos(swayTime * 1.15F) * 0.012F * ramp;
                    float swayZ = Mth.sin(swayTime * 0.9F) * 0.045F * ramp;
                    float drop = falloff * 0.28F;

                    poseStack.scale(HELD_MODEL_SCALE, HELD_MODEL_SCALE, HELD_MODEL_SCALE);
                    poseStack.translate(side * (0.18F + swayX), -0.26F + swayY + drop, -0.56F + swayZ + drop * 0.4F);
                    poseStack.mulPose(Axis.XP.rotationDegrees(-102.0F + falloff * 20.0F));
                    poseStack.mulPose(Axis.YP.rotationDegrees(side * (9.0F - falloff * 5.0F)));
                    poseStack.mulPose(Axis.ZP.rotationDegrees(side * -10.0F));
                    return true;
                }

                if (swingProcess > 0.0F) {
                    // sin(sqrt(s) * PI) peaks at s = 0.25, where thrust is 1 and the spear sits
                    // 1.10 forward, then returns to 0 at the end of the swing.
                    float thrust = Mth.sin(Mth.sqrt(swingProcess) * Mth.PI);
                    poseStack.scale(HELD_MODEL_SCALE, HELD_MODEL_SCALE, HELD_MODEL_SCALE);
                    poseStack.translate(side * 0.16F, -0.24F - thrust * 0.03F, -0.18F - thrust * 0.92F);
                    poseStack.mulPose(Axis.XP.rotationDegrees(-100.0F + thrust * 10.0F));
                    poseStack.mulPose(Axis.YP.rotationDegrees(side * 9.0F));
                    poseStack.mulPose(Axis.ZP.rotationDegrees(side * -10.0F));
                    return true;
                }

                return false;
            }
        };
    }
}
