package com.zaltario.arsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.zaltario.arsenal.registry.ModItems;

import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInGame;

/** A mods folder that cannot be listed is logged and counts as no Avarice package. */
class UnreadableModsFolderTest {
    @Test
    void countsAsAbsent(@TempDir Path gameDir) throws Exception {
        // A file named mods, so listing it as a directory fails.
        Files.writeString(gameDir.resolve("mods"), "not a folder");
        System.setProperty("standin.gameDir", gameDir.toString());
        String log = Worlds.logOf(() -> {
            try {
                StandInGame.start();
            } catch (Exception exception) {
                // Runnable cannot throw checked exceptions, so the start's exception is rethrown
                // unchecked.
                throw new IllegalStateException(exception);
            }
        });
        assertTrue(log.contains("Failed to inspect mods directory for gatesofavarice package."));
        assertFalse(ModItems.AVARICE_LOADED);
        assertEquals(81, StartTest.arsenalPaths(BuiltInRegistries.ITEM.keySet()).size());
    }
}
