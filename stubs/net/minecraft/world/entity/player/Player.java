// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    public final InventoryMenu inventoryMenu = new InventoryMenu();
    public AbstractContainerMenu containerMenu = inventoryMenu;
    private HumanoidArm mainArm = HumanoidArm.RIGHT;

    protected Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        setBaseValue(Attributes.ATTACK_DAMAGE, 1.0D);
        setBaseValue(Attributes.MOVEMENT_SPEED, 0.1D);
    }

    @Override
    public void tick() {
        super.tick();
        inventory.tick();
        cooldowns.tick();
    }

    /** A melee hit: the attack damage attribute, and the held item's hurtEnemy once the hit lands. */
    public void attack(Entity target) {
        ItemStack weapon = getMainHandItem();
        // Unlike the game, the hit ignores attack cooldown, critical hits, enchantment bonuses,
        // knockback and sweeping.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        if (target.hurt(damageSources().playerAttack(this), damage) && target instanceof LivingEntity living) {
            weapon.hurtEnemy(living, this);
        }
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    @Override
    public boolean hasInfiniteMaterials() {
        return abilities.instabuild;
    }

    public void awardStat(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public int getStat(Stat<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        // throwRandomly is ignored and no motion or pickup delay is set, unlike the game; an empty
        // stack still spawns an entity here, where the game returns null.
        ItemEntity entity = new ItemEntity(level(), getX(), getEyeY() - 0.3D, getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    @Override
    public HumanoidArm getMainArm() {
        return mainArm;
    }

    public void setMainArm(HumanoidArm arm) {
        this.mainArm = arm;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.ordinal() - 2);
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.setItem(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.ordinal() - 2, stack);
        }
    }

    /** The weapon's held ammo first (off hand, then main hand), then the inventory. */
    @Override
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof ProjectileWeaponItem projectileWeapon)) {
            return ItemStack.EMPTY;
        }
        for (ItemStack held : new ItemStack[] {getOffhandItem(), getMainHandItem()}) {
            if (projectileWeapon.getSupportedHeldProjectiles().test(held)) {
                return held;
            }
        }
        // Only the 36 main slots are searched; the game checks every inventory slot and lets
        // NeoForge's projectile event change the result.
        for (ItemStack stack : inventory.items) {
            if (projectileWeapon.getAllSupportedProjectiles().test(stack)) {
                return stack;
            }
        }
        return hasInfiniteMaterials() ? new ItemStack(net.minecraft.world.item.Items.ARROW) : ItemStack.EMPTY;
    }
}
