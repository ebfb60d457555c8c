/*
 * Arrow item whose shots from a bow or crossbow and from a dispenser both build a
 * TieredArrowEntity that holds a single copy of the ammo, with base damage raised by a fixed
 * bonus. Amethyst variants can only be picked up in creative mode.
 */
package com.zaltario.arsenal.item;

import com.zaltario.arsenal.entity.TieredArrowEntity;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TieredArrowItem extends ArrowItem {
    private final double bonusDamage;
    private final boolean amethyst;

    public TieredArrowItem(double bonusDamage, boolean amethyst, Item.Properties properties) {
        super(properties);
        this.bonusDamage = bonusDamage;
        this.amethyst = amethyst;
    }

    @Override
    public AbstractArrow createArrow(Level level, ItemStack ammoStack, LivingEntity shooter, ItemStack weaponStack) {
        TieredArrowEntity arrow = new TieredArrowEntity(level, shooter, ammoStack.copyWithCount(1), weaponStack, bonusDamage, amethyst, false);
        // The bonus is added on top of whatever base damage the new entity starts with, for
        // example 2.0 + 1.5 = 3.5.
        arrow.setBaseDamage(arrow.getBaseDamage() + bonusDamage);
        // Only amethyst arrows are restricted here; other arrows keep the pickup rule the entity
        // was created with.
        if (amethyst) {
            arrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
        }
        return arrow;
    }

    @Override
    public Projectile asProjectile(Level level, Position pos, ItemStack stack, Direction direction) {
        TieredArrowEntity arrow = new TieredArrowEntity(level, pos.x(), pos.y(), pos.z(), stack.copyWithCount(1), bonusDamage, amethyst, false);
        arrow.setBaseDamage(arrow.getBaseDamage() + bonusDamage);
        // Unlike createArrow, the dispenser path sets pickup explicitly for both kinds.
        arrow.pickup = amethyst ? AbstractArrow.Pickup.CREATIVE_ONLY : AbstractArrow.Pickup.ALLOWED;
        return arrow;
    }
}
