/*
 * Crossbow whose shots are configured by projectile count (a base count and a count used when an
 * enchantment adds projectiles), charge-time scale and damage scale, with paired variants that
 * load and fire both hands together. The loaded ammo lives in the stack's CHARGED_PROJECTILES
 * component. use either fires what is loaded or starts a charge. releaseUsing fills the component
 * once charging is complete. performShooting empties it and hands the items to shootVariant, which
 * fans them out and spends durability for each one.
 */
package com.zaltario.arsenal.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;

public class VariantCrossbowItem extends CrossbowItem {
    /**
     * Launch speed for loads without fireworks; FIREWORK_POWER is used when any firework rocket is
     * loaded.
     */
    private static final float ARROW_POWER = 3.15F;

    private static final float FIREWORK_POWER = 1.6F;

    /**
     * Number of ammo draws per load when no enchantment raises the projectile count.
     */
    private final int baseProjectileCount;

    private final int multishotProjectileCount;

    /**
     * Scales the base charge time of 1.25 seconds.
     */
    private final float chargeDurationMultiplier;

    /**
     * Scales the base damage of every arrow this crossbow creates.
     */
    private final double damageMultiplier;

    /**
     * When true, off-hand use is allowed and the two hands load and fire as a pair.
     */
    private final boolean pairedHands;

    public VariantCrossbowItem(Item.Properties properties, int baseProjectileCount, int multishotProjectileCount, float chargeDurationMultiplier, double damageMultiplier, boolean pairedHands) {
        super(properties);
        this.baseProjectileCount = baseProjectileCount;
        this.multishotProjectileCount = multishotProjectileCount;
        this.chargeDurationMultiplier = chargeDurationMultiplier;
        this.damageMultiplier = damageMultiplier;
        this.pairedHands = pairedHands;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Unpaired crossbows refuse off-hand use outright.
        if (hand == InteractionHand.OFF_HAND && !this.pairedHands) {
            return InteractionResultHolder.fail(stack);
        } else {
            ChargedProjectiles chargedProjectiles = stack.get(DataComponents.CHARGED_PROJECTILES);
            if (chargedProjectiles != null && !chargedProjectiles.isEmpty()) {
                // A paired crossbow fires both hands, not only the one that was used.
                if (this.pairedHands) {
                    shootBothChargedHands(level, player, hand);
                } else {
                    performShooting(level, player, hand, stack, getShootingPower(chargedProjectiles), 1.0F, null);
                }
                return InteractionResultHolder.consume(stack);
            }
            // Fires the pair even if only the other hand is charged; shootChargedHand skips any
            // hand that holds nothing loaded.
            if (this.pairedHands && isCharged(player.getItemInHand(otherHand(hand)))) {
                shootBothChargedHands(level, player, hand);
                return InteractionResultHolder.consume(stack);
            }
            // Starts the charge directly, without the vanilla handling, when both hands hold
            // paired crossbows and ammo is available.
            if (this.pairedHands && hasDualCrossbowInOtherHand(player, hand) && !player.getProjectile(stack).isEmpty()) {
                player.startUsingItem(hand);
                return InteractionResultHolder.consume(stack);
            }
            return super.use(level, player, hand);
        }
    }

    public boolean isPairedHands() {
        return this.pairedHands;
    }

    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // timeLeft counts down from getUseDuration. With a multiplier of 1.0 the charge takes 25
        // ticks and the use lasts 28, so releasing at timeLeft 3 gives 25 used ticks and full
        // power.
        int usedTicks = this.getUseDuration(stack, entity) - timeLeft;
        if (this.getPowerForTime(usedTicks, stack, entity) < 1.0F) {
            return;
        }
        // A stack that is already loaded is not loaded again.
        if (isCharged(stack)) {
            return;
        }
        // A paired crossbow held by a player loads both hands; otherwise only this stack is
        // loaded, and the sound plays only if something was loaded.
        boolean loaded = this.pairedHands && entity instanceof Player player ? loadBothDualCrossbows(player, stack) : this.tryLoadProjectiles(entity, stack);
        if (!loaded) {
            return;
        }
        level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.CROSSBOW_LOADING_END, entity.getSoundSource(), 1.0F, 1.0F / (level.getRandom().nextFloat() * 0.5F + 1.0F) + 0.2F);
    }

    public void performShooting(Level level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, float velocity, float inaccuracy, LivingEntity target) {
        if (level instanceof ServerLevel serverLevel) {
            if (shooter instanceof Player player) {
                // A negative result from the arrow-loose event cancels the shot before the
                // component is cleared, so the crossbow stays loaded.
                if (EventHooks.onArrowLoose(weapon, shooter.level(), player, 1, true) < 0) {
                    return;
                }
            }
            // set returns the previous value, so this reads the loaded projectiles and clears them
            // in one step.
            ChargedProjectiles chargedProjectiles = weapon.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
            if (chargedProjectiles != null && !chargedProjectiles.isEmpty()) {
                // Projectiles fired by players are marked as critical.
                this.shootVariant(serverLevel, shooter, hand, weapon, chargedProjectiles.getItems(), velocity, inaccuracy, shooter instanceof Player, target);
                if (shooter instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.SHOT_CROSSBOW.trigger(serverPlayer, weapon);
                    serverPlayer.awardStat(Stats.ITEM_USED.get(weapon.getItem()));
                }
            }
        }
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // The use lasts three ticks longer than the charge itself.
        return this.getVariantChargeDuration(stack, entity) + 3;
    }

    public int getVariantChargeDuration(ItemStack stack, LivingEntity shooter) {
        // Enchantments may adjust the scaled charge time in seconds. For example, a multiplier of
        // 2.0 gives 2.5 s, which floors to 50 ticks.
        float seconds = EnchantmentHelper.modifyCrossbowChargingTime(stack, shooter, 1.25F * this.chargeDurationMultiplier);
        return Mth.floor(seconds * 20.0F);
    }

    @Override
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean isCrit) {
        // The damage scale is applied after the parent builds the projectile, so any bonus the
        // arrow item added is scaled too; projectiles that are not arrows are left unchanged.
        Projectile projectile = super.createProjectile(level, shooter, weapon, ammo, isCrit);
        if (projectile instanceof AbstractArrow arrow) {
            arrow.setBaseDamage(arrow.getBaseDamage() * this.damageMultiplier);
        }
        return projectile;
    }

    private void shootBothChargedHands(Level level, Player player, InteractionHand usedHand) {
        // The hand that was used fires first.
        shootChargedHand(level, player, usedHand);
        shootChargedHand(level, player, otherHand(usedHand));
    }

    private void shootChargedHand(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The hand may hold something other than a paired crossbow, in which case it does not
        // fire.
        if (!isPairedDualCrossbow(stack)) {
            return;
        }
        VariantCrossbowItem crossbow = (VariantCrossbowItem) stack.getItem();
        ChargedProjectiles chargedProjectiles = stack.get(DataComponents.CHARGED_PROJECTILES);
        if (chargedProjectiles != null && !chargedProjectiles.isEmpty()) {
            // Calls that hand's own crossbow, so its own damage scale and counts apply.
            crossbow.performShooting(level, player, hand, stack, getShootingPower(chargedProjectiles), 1.0F, null);
        }
    }

    private boolean loadBothDualCrossbows(Player player, ItemStack usedStack) {
        boolean loadedAny = false;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            // The identity check always includes the stack being released; stacks that are already
            // charged are skipped so they do not draw ammo again.
            if ((stack == usedStack || isPairedDualCrossbow(stack)) && !isCharged(stack)) {
                VariantCrossbowItem crossbow = (VariantCrossbowItem) stack.getItem();
                // The |= operator does not short-circuit, so both hands try to load even after one
                // succeeds.
                loadedAny |= crossbow.tryLoadProjectiles(player, stack);
            }
        }
        return loadedAny;
    }

    private void shootVariant(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectileItems, float velocity, float inaccuracy, boolean isCrit, LivingEntity target) {
        // A single projectile flies straight; a volley starts from 10 degrees, which enchantments
        // may then change.
        float baseSpread = projectileItems.size() > 1 ? 10.0F : 0.0F;
        float spread = EnchantmentHelper.processProjectileSpread(level, weapon, shooter, baseSpread);
        // The angle between neighbouring projectiles: three projectiles with a spread of 10 give a
        // step of 10, and four give 20/3.
        float step = projectileItems.size() == 1 ? 0.0F : 2.0F * spread / (projectileItems.size() - 1);
        // With an odd count the offset is 0, giving angles 0, -10 and 10 for three projectiles.
        // With two projectiles the step is 20 and the offset 10, giving angles 10 and -10.
        float offset = (projectileItems.size() - 1) % 2 * step / 2.0F;
        float direction = 1.0F;
        for (int i = 0; i < projectileItems.size(); i++) {
            ItemStack projectileStack = projectileItems.get(i);
            // Empty entries are skipped and do not flip the direction.
            if (!projectileStack.isEmpty()) {
                // Alternate left and right of the centre line, widening every second projectile
                float angle = offset + direction * ((i + 1) / 2) * step;
                direction = -direction;
                Projectile projectile = this.createProjectile(level, shooter, weapon, projectileStack, isCrit);
                shootProjectile(shooter, projectile, i, velocity, inaccuracy, angle, target);
                level.addFreshEntity(projectile);
                // Each projectile costs durability. If the weapon breaks, the rest of the volley
                // is dropped, since the component has already been cleared.
                weapon.hurtAndBreak(getDurabilityUse(projectileStack), shooter, LivingEntity.getSlotForHand(hand));
                if (weapon.isEmpty()) {
                    return;
                }
            }
        }
    }

    private boolean tryLoadProjectiles(LivingEntity shooter, ItemStack crossbowStack) {
        List<ItemStack> projectiles = this.drawProjectiles(crossbowStack, shooter.getProjectile(crossbowStack), shooter);
        if (!projectiles.isEmpty()) {
            crossbowStack.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(projectiles));
            return true;
        }
        return false;
    }

    private List<ItemStack> drawProjectiles(ItemStack weapon, ItemStack ammo, LivingEntity shooter) {
        // Without ammo the list is empty, so tryLoadProjectiles reports that nothing was loaded.
        if (ammo.isEmpty()) {
            return List.of();
        }
        int count = this.baseProjectileCount;
        // Any enchantment that raises the vanilla projectile count switches to the multishot count
        if (shooter.level() instanceof ServerLevel serverLevel) {
            // Asks how many projectiles the vanilla rules would fire starting from one; an
            // enchantment such as Multishot raises this above one.
            int vanillaCount = EnchantmentHelper.processProjectileCount(serverLevel, weapon, shooter, 1);
            if (vanillaCount > 1) {
                count = this.multishotProjectileCount;
            }
        }
        List<ItemStack> projectiles = new ArrayList<>(count);
        ItemStack ammoCopy = ammo.copy();
        for (int i = 0; i < count; i++) {
            // Only the first draw uses the real ammo stack. Later draws use a copy and pass true,
            // as vanilla multishot does.
            ItemStack projectile = useAmmo(weapon, i == 0 ? ammo : ammoCopy, shooter, i > 0);
            // Empty draws are dropped, so the list can be shorter than count.
            if (!projectile.isEmpty()) {
                projectiles.add(projectile);
            }
        }
        return projectiles;
    }

    private static boolean hasDualCrossbowInOtherHand(Player player, InteractionHand hand) {
        return isPairedDualCrossbow(player.getItemInHand(otherHand(hand)));
    }

    private static InteractionHand otherHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
    }

    private static boolean isPairedDualCrossbow(ItemStack stack) {
        return stack.getItem() instanceof VariantCrossbowItem crossbow && crossbow.pairedHands;
    }

    private static float getShootingPower(ChargedProjectiles projectiles) {
        // A single firework anywhere in the load switches the whole volley to the slower power.
        return projectiles.contains(Items.FIREWORK_ROCKET) ? FIREWORK_POWER : ARROW_POWER;
    }

    private float getPowerForTime(int usedTicks, ItemStack stack, LivingEntity shooter) {
        // The ratio is capped at 1.0, and releaseUsing loads only when it reaches that value.
        return Math.min((float) usedTicks / this.getVariantChargeDuration(stack, shooter), 1.0F);
    }
}
