package com.zaltario.arsenal.item;

import com.zaltario.arsenal.ArsenalMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

/**
 * Longer single-hand sword: +1 block interaction range.
 * Cannot stay in the off hand; it is moved back into the inventory.
 */
public class LongSwordItem extends SwordItem {
    private static final double BONUS_REACH = 1.0D;
    /**
     * The reach modifier always uses this id, and it differs from the spear's id.
     */
    private static final ResourceLocation REACH_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath(ArsenalMod.MOD_ID, "longsword_reach");
    private final WeaponHitEffects onHitEffects;

    public LongSwordItem(Tier tier, int attackDamageBonus, float attackSpeed, Properties properties) {
        this(tier, attackDamageBonus, attackSpeed, properties, WeaponHitEffects.NONE);
    }

    public LongSwordItem(Tier tier, int attackDamageBonus, float attackSpeed, Properties properties, WeaponHitEffects onHitEffects) {
        super(tier, properties.attributes(createLongSwordAttributes(tier, attackDamageBonus, attackSpeed)));
        this.onHitEffects = onHitEffects;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity owner, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, owner, slotId, isSelected);
        // Only the server moves the item, and only players have the inventory used below.
        if (level.isClientSide || !(owner instanceof Player player)) {
            return;
        }
        // The check runs every tick while the sword is in the off-hand slot. The slot id counts
        // within each inventory section, so the off hand is recognised by its stack instead. The
        // hand is emptied before the stack goes back, so one stack never occupies two slots. If
        // the inventory is full, the stack is dropped.
        if (stack == player.getOffhandItem() && !stack.isEmpty()) {
            player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
            player.getInventory().placeItemBackInInventory(stack);
        }
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        boolean result = super.hurtEnemy(stack, target, attacker);
        onHitEffects.applyToTarget(target, attacker);
        return result;
    }

    private static ItemAttributeModifiers createLongSwordAttributes(Tier tier, int attackDamageBonus, float attackSpeed) {
        // The reach bonus applies only in the main hand. A player's default reach of 3 blocks
        // becomes 4.
        return createAttributes(tier, attackDamageBonus, attackSpeed).withModifierAdded(
                Attributes.ENTITY_INTERACTION_RANGE,
                new AttributeModifier(REACH_MODIFIER_ID, BONUS_REACH, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
    }
}
