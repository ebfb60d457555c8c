// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Records each item it is asked to draw, with the pose it was given. */
public class ItemRenderer {
    public final List<Rendered> rendered = new ArrayList<>();

    /**
     * Only records the stack, display context, hand, pose depth and a copy of the pose matrix;
     * unlike the game, it draws nothing.
     */
    public void renderStatic(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
            MultiBufferSource buffer, Level level, int packedLight, int packedOverlay, int seed) {
        rendered.add(new Rendered(stack, context, leftHand, poseStack.depth(), new Matrix4f(poseStack.last().pose())));
    }

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack,
            MultiBufferSource buffer, Level level, int seed) {
        rendered.add(new Rendered(stack, context, false, poseStack.depth(), new Matrix4f(poseStack.last().pose())));
    }

    public record Rendered(ItemStack stack, ItemDisplayContext context, boolean leftHand, int poseDepth, Matrix4f pose) {
    }
}
