// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, Double> baseValues = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float lastHurt;
    private boolean dead;
    private DamageSource lastDamageSource;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // Player inventories don't exist yet here, so the default max health is read directly.
        this.health = (float) Attributes.MAX_HEALTH.value().getDefaultValue();
    }

    public abstract HumanoidArm getMainArm();

    @Override
    public void tick() {
        super.tick();
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        Iterator<MobEffectInstance> effects = activeEffects.values().iterator();
        while (effects.hasNext()) {
            if (!effects.next().tick(this)) {
                effects.remove();
            }
        }
        // Running out only stops use here, while the game first has the item finish its use unless
        // the item acts on release.
        if (isUsingItem() && --useItemRemaining <= 0) {
            stopUsingItem();
        }
    }

    // --- health and damage ---

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        // No heal event is posted here, unlike NeoForge, where LivingHealEvent can change or
        // cancel the amount.
        if (health > 0.0F) {
            setHealth(health + amount);
        }
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !dead;
    }

    /**
     * Lowers health on the server, posts the landed damage, and dies at zero. In the first half of
     * the 20-tick hurt cooldown only the part above the last hit lands.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || !isAlive()) {
            return false;
        }
        // No armor, absorption, shield or incoming-damage event here; the game cuts the amount
        // through these before it lands.
        float landed = invulnerableTime > 10 ? amount - lastHurt : amount;
        if (landed <= 0.0F) {
            return false;
        }
        if (invulnerableTime <= 10) {
            invulnerableTime = 20;
        }
        lastHurt = amount;
        setHealth(health - landed);
        lastDamageSource = source;
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, landed));
        if (health <= 0.0F) {
            die(source);
        }
        return true;
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    public void die(DamageSource source) {
        // Drops start empty and no LivingDeathEvent is posted here; the game fills them from loot
        // and lets the death event cancel dying.
        dead = true;
        List<ItemEntity> drops = new ArrayList<>();
        LivingDropsEvent event = NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops));
        if (!event.isCanceled()) {
            drops.forEach(level()::addFreshEntity);
        }
    }

    public void knockback(double strength, double x, double z) {
        Vec3 motion = getDeltaMovement();
        Vec3 push = new Vec3(x, 0.0D, z).normalize().scale(strength);
        // Always lifts here; the game lifts only on the ground, skips non-positive strength and
        // scales by knockback resistance.
        setDeltaMovement(new Vec3(motion.x() / 2.0D - push.x(), Math.min(0.4D, motion.y() / 2.0D + strength), motion.z() / 2.0D - push.z()));
    }

    // --- effects ---

    public boolean addEffect(MobEffectInstance instance, Entity source) {
        MobEffectInstance current = activeEffects.get(instance.getEffect().value());
        // Replaces the instance outright here; the game merges into the current one and keeps a
        // weaker, longer one hidden to resume later.
        if (current == null || instance.getAmplifier() > current.getAmplifier()
                || instance.getAmplifier() == current.getAmplifier() && instance.getDuration() > current.getDuration()) {
            activeEffects.put(instance.getEffect().value(), instance);
            return true;
        }
        return false;
    }

    public boolean addEffect(MobEffectInstance instance) {
        return addEffect(instance, null);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    // --- attributes ---

    public void setBaseValue(Holder<Attribute> attribute, double value) {
        baseValues.put(attribute.value(), value);
    }

    /** Base value, then the held items' and active effects' modifiers, in the game's three steps. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        List<AttributeModifier> modifiers = new ArrayList<>();
        // Only the two hands count here; the game also applies the armor slots' modifiers.
        for (EquipmentSlot slot : List.of(EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND)) {
            getItemBySlot(slot).getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, (holder, modifier) -> {
                if (holder.value() == attribute.value()) {
                    modifiers.add(modifier);
                }
            });
        }
        for (MobEffectInstance instance : activeEffects.values()) {
            instance.getEffect().value().createModifiers(instance.getAmplifier(), (holder, modifier) -> {
                if (holder.value() == attribute.value()) {
                    modifiers.add(modifier);
                }
            });
        }
        double value = baseValues.getOrDefault(attribute.value(), attribute.value().getDefaultValue());
        for (AttributeModifier modifier : modifiers) {
            if (modifier.operation() == AttributeModifier.Operation.ADD_VALUE) {
                value += modifier.amount();
            }
        }
        double result = value;
        for (AttributeModifier modifier : modifiers) {
            if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) {
                result += value * modifier.amount();
            }
        }
        for (AttributeModifier modifier : modifiers) {
            if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) {
                result *= 1.0D + modifier.amount();
            }
        }
        // Only the floor is kept here; the game's ranged attributes clamp to their maximum too.
        return Math.max(attribute.value().getMinValue(), result);
    }

    // --- hands and item use ---

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(getSlotForHand(hand));
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(getSlotForHand(hand), stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    public ItemStack getProjectile(ItemStack weapon) {
        return ItemStack.EMPTY;
    }

    public boolean hasInfiniteMaterials() {
        return false;
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            useItemRemaining = stack.getUseDuration(this);
            usedHand = hand;
        }
    }

    /** The player lets go of the use key: the item hears how many ticks were left. */
    public void releaseUsingItem() {
        if (isUsingItem()) {
            useItem.releaseUsing(level(), this, useItemRemaining);
        }
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public InteractionHand getUsedItemHand() {
        return usedHand;
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }
}
