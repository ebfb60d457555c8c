// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.item.enchantment;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Charge time and spread pass through unchanged; the projectile count reads the enchantments' projectile_count effects. */
public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    public static float modifyCrossbowChargingTime(ItemStack weapon, LivingEntity shooter, float seconds) {
        return seconds;
    }

    public static float processProjectileSpread(ServerLevel level, ItemStack weapon, Entity shooter, float spread) {
        return spread;
    }

    public static int processProjectileCount(ServerLevel level, ItemStack weapon, Entity shooter, int count) {
        float total = count;
        for (Map.Entry<Holder<Enchantment>, Integer> entry : weapon.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).entrySet()) {
            JsonObject effects = entry.getKey().value().effects();
            if (effects == null || !effects.has("minecraft:projectile_count")) {
                continue;
            }
            for (JsonElement effect : effects.getAsJsonArray("minecraft:projectile_count")) {
                total += levelBased(effect.getAsJsonObject().getAsJsonObject("effect").get("value"), entry.getValue());
            }
        }
        return Math.max(0, (int) total);
    }

    /** A plain number, or a linear value: base plus per_level_above_first for each level past the first. */
    private static float levelBased(JsonElement value, int level) {
        if (value.isJsonPrimitive()) {
            return value.getAsFloat();
        }
        JsonObject linear = value.getAsJsonObject();
        return linear.get("base").getAsFloat() + linear.get("per_level_above_first").getAsFloat() * (level - 1);
    }
}
