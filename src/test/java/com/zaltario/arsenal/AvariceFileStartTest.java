/*
 * Starts the game with no extra mod id but with a matching file in the temporary game directory's
 * mods folder, and expects the same variants as a start that passes the mod id.
 */
package com.zaltario.arsenal;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInGame;

/** gatesofavarice not loaded, but its package lies in the mods folder. */
class AvariceFileStartTest {
    @Test
    void aPackageInTheModsFolderCountsInAnyCase(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("mods"));
        Files.writeString(gameDir.resolve("mods/GatesOfAvarice-2.VIP"), "");
        System.setProperty("standin.gameDir", gameDir.toString());
        StandInGame.start();
        AvariceStartTest.assertAvariceVariants();
    }
}
