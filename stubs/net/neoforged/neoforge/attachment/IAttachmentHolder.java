// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

public interface IAttachmentHolder {
    <T> T getData(Supplier<AttachmentType<T>> type);

    <T> T setData(Supplier<AttachmentType<T>> type, T value);
}
