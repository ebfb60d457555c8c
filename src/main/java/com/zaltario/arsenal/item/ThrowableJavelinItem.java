package com.zaltario.arsenal.item;

import com.zaltario.arsenal.entity.ThrownJavelinEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Melee weapon with the tier attributes, thrown like a trident: hold use, then release after at
 * least half a second.
 */
public class ThrowableJavelinItem extends SwordItem {
    private static final int MIN_THROW_TICKS = 10;
    private static final int USE_DURATION = 72000;
    private static final float THROW_SPEED = 2.5F;

    public ThrowableJavelinItem(Tier tier, int attackDamageBonus, float attackSpeed, Properties properties) {
        super(tier, properties.attributes(createAttributes(tier, attackDamageBonus, attackSpeed)));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return USE_DURATION;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Released too early, nothing is thrown and the javelin stays in hand.
        if (!(entity instanceof Player player) || getUseDuration(stack, entity) - timeLeft < MIN_THROW_TICKS || level.isClientSide) {
            return;
        }
        // The entity carries a one-item copy, which is what a pickup gives back.
        ThrownJavelinEntity javelin = new ThrownJavelinEntity(level, player, stack.copyWithCount(1));
        javelin.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, THROW_SPEED, 1.0F);
        // A creative player keeps the javelin, so the thrown copy can be picked up only in creative.
        if (player.hasInfiniteMaterials()) {
            javelin.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
        }
        level.addFreshEntity(javelin);
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TRIDENT_THROW, SoundSource.PLAYERS, 1.0F, 1.0F);
        if (!player.hasInfiniteMaterials()) {
            stack.shrink(1);
        }
    }
}
