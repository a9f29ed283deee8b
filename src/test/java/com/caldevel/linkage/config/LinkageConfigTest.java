/*
 * Checks how LinkageConfig treats an existing file. writeAndLoad writes the text, builds a config
 * over it and returns what the file holds afterwards, so the result shows both which values were
 * kept and whether anything was saved.
 */
package com.caldevel.linkage.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LinkageConfigTest {
    @TempDir
    Path dir;

    String writeAndLoad(String text) throws Exception {
        File file = dir.resolve("c.cfg").toFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        new LinkageConfig(file);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    void missingKeysGetDefaultsAndOutOfRangeIntsTheirBounds() throws Exception {
        // 0 is below intervalTicks' lower bound and is raised to 1, and water's -5 is raised to 0.
        String saved = writeAndLoad("general.intervalTicks=0\ngeneral.waterCoolingPerSourcePerSecond=-5\n");
        assertTrue(saved.contains("general.intervalTicks=1\n"));
        assertTrue(saved.contains("general.waterCoolingPerSourcePerSecond=0\n"));
        assertTrue(saved.contains("# Master switch for external reactor cooling.\ngeneral.enabled=true\n"));
        assertTrue(saved.contains("general.cryotheumCoolingPerSourcePerSecond=64\n"));
    }

    @Test
    void validUnchangedFileIsNotRewritten() throws Exception {
        String text = "general.enabled=false\ngeneral.intervalTicks=5\ngeneral.includeChambers=false\n"
                + "general.countFlowingLiquid=false\ngeneral.debugLogging=true\n\n"
                + "general.cryotheumCoolingPerSourcePerSecond=1\n"
                + "general.ic2CoolantCoolingPerSourcePerSecond=2\ngeneral.waterCoolingPerSourcePerSecond=3\n";
        // Exact equality shows that no save happened, because a save through Configuration would
        // drop the blank line and add a comment line above each key.
        assertEquals(text, writeAndLoad(text));
    }
}
