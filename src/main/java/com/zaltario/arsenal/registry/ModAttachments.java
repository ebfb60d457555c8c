/*
 * Registers one attachment type, back_slot, that stores an ItemStack per holder. It defaults to
 * empty, is saved with the optional item codec and is synced over the network. None of this takes
 * effect until register hands the deferred register to the mod event bus.
 */
package com.zaltario.arsenal.registry;

import com.zaltario.arsenal.ArsenalMod;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModAttachments {
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, ArsenalMod.MOD_ID);

    /**
     * A new holder starts with ItemStack.EMPTY. The OPTIONAL codecs accept that empty stack for
     * both saving and syncing.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<ItemStack>> BACK_SLOT =
            ATTACHMENTS.register("back_slot", () -> AttachmentType.builder(() -> ItemStack.EMPTY)
                    .serialize(ItemStack.OPTIONAL_CODEC)
                    .sync(ItemStack.OPTIONAL_STREAM_CODEC)
                    .build());

    private ModAttachments() {}

    /**
     * Call this during mod setup with the mod bus; until then BACK_SLOT cannot be resolved.
     */
    public static void register(IEventBus modBus) {
        ATTACHMENTS.register(modBus);
    }
}
