package com.zaltario.arsenal.item;

import net.minecraft.world.item.BowItem;

/**
 * The long bow shoots as a vanilla bow does.
 */
public class LongBowItem extends BowItem {
    public LongBowItem(Properties properties) {
        super(properties);
    }
}
