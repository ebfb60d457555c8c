// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonObject;

/** An enchantment as its data-pack definition gives it: the stand-in reads the effects it needs from the JSON. */
public record Enchantment(int maxLevel, JsonObject effects) {
}
