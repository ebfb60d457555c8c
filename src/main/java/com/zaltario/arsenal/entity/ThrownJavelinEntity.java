package com.zaltario.arsenal.entity;

import com.zaltario.arsenal.registry.ModEntityTypes;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown javelin. It hits once, with the damage the javelin deals in a main hand, then falls
 * away and can be picked up as the javelin it was thrown from.
 */
public class ThrownJavelinEntity extends AbstractArrow {
    /** The javelin as the clients see it, so that they can draw it. */
    private static final EntityDataAccessor<ItemStack> JAVELIN = SynchedEntityData.defineId(ThrownJavelinEntity.class, EntityDataSerializers.ITEM_STACK);
    private boolean dealtDamage;

    public ThrownJavelinEntity(final EntityType<? extends ThrownJavelinEntity> entityType, final Level level) {
        super(entityType, level);
    }

    public ThrownJavelinEntity(final Level level, final LivingEntity owner, final ItemStack javelin) {
        super(ModEntityTypes.THROWN_JAVELIN.get(), owner, level, javelin, null);
        entityData.set(JAVELIN, javelin.copy());
    }

    @Override
    protected void defineSynchedData(final SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(JAVELIN, ItemStack.EMPTY);
    }

    /** The javelin this was thrown from, on the server and on the clients. */
    public ItemStack getJavelin() {
        return entityData.get(JAVELIN);
    }

    @Override
    protected EntityHitResult findHitEntity(final Vec3 start, final Vec3 end) {
        // After the one hit, the falling javelin passes through entities.
        return dealtDamage ? null : super.findHitEntity(start, end);
    }

    @Override
    protected void onHitEntity(final EntityHitResult result) {
        Entity owner = getOwner();
        dealtDamage = true;
        // Credits the thrower, or the javelin itself when there is no owner.
        result.getEntity().hurt(damageSources().trident(this, owner == null ? this : owner), javelinDamage());
        // Bounces back slightly and drops, as a trident does.
        setDeltaMovement(getDeltaMovement().multiply(-0.01D, -0.1D, -0.01D));
    }

    /**
     * The base attack damage of 1 plus the javelin's main-hand attack damage modifiers.
     */
    private float javelinDamage() {
        double[] damage = {1.0D};
        getPickupItemStackOrigin().getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY)
                .forEach(EquipmentSlot.MAINHAND, (attribute, modifier) -> {
                    if (attribute.value() == Attributes.ATTACK_DAMAGE.value() && modifier.operation() == AttributeModifier.Operation.ADD_VALUE) {
                        damage[0] += modifier.amount();
                    }
                });
        return (float) damage[0];
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        // The default pickup is empty; pickup relies on the javelin given at construction.
        return ItemStack.EMPTY;
    }
}
