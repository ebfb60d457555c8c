/*
 * Declares the rebindable quick-equip key whose clicks BackSlotClientEvents drains each client
 * tick.
 */
package com.zaltario.arsenal.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import org.lwjgl.glfw.GLFW;

public final class BackSlotKeyMappings {
    /**
     * Defaults to the H key and is listed under the mod's own key category.
     */
    public static final KeyMapping QUICK_EQUIP = new KeyMapping(
            "key.arsenal.quick_equip_back_slot",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_H,
            "key.categories.arsenal");

    private BackSlotKeyMappings() {
    }
}
