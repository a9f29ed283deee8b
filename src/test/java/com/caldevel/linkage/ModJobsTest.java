package com.caldevel.linkage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ic2.api.reactor.IReactor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the stand-in server, which loads the mod as Forge does. */
class ModJobsTest {
    @TempDir
    static Path dir;
    /**
     * Every console message lands here, and run() clears it first so each call sees only its own
     * output.
     */
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static MinecraftServer server;
    static File cfg;

    @BeforeAll
    static void start() throws Exception {
        server = new MinecraftServer(true, new PrintStream(OUT, true, "UTF-8"));
        // Runs the mod's load handlers, which write the config file and register icc, as the
        // start-up test checks.
        server.loadMod(ThermalIc2LinkageMod.class, dir.toFile());
        cfg = dir.resolve("ic2nuclearexternalcooling.cfg").toFile();
    }

    static String run(String line) throws Exception {
        OUT.reset();
        server.execute(line);
        return OUT.toString("UTF-8");
    }

    static String read() throws Exception {
        return new String(Files.readAllBytes(cfg.toPath()), StandardCharsets.UTF_8);
    }

    /** A reactor at (x, 0, 0) with 1000 heat beside two water, a cryotheum and an ic2coolant source. */
    static IReactor reactorAt(int x) throws Exception {
        // Ticks until world time is a multiple of 20, so tests count from a known point: cooling
        // is expected after the 20th tick and not after the 19th.
        while (server.world.func_82737_E() % 20 != 0) {
            server.tick();
        }
        for (String block : new String[] {" 0 0 reactor", " 0 1 water", " 0 -1 water",
                " 1 0 cryotheum", " -1 0 ic2coolant"}) {
            run("setblock " + x + block);
        }
        // heat adds the difference to the current heat, so the reactor ends at exactly 1000
        // whatever it held before.
        run("heat " + x + " 0 0 1000");
        return (IReactor) server.world.func_175625_s(new BlockPos(x, 0, 0));
    }

    @Test
    void startUpWritesDefaultsAndRegistersIcc() throws Exception {
        // Comment lines are stripped and the rest is compared as a set, so key order in the file
        // does not matter.
        assertEquals(new HashSet<String>(Arrays.asList("general.enabled=true",
                "general.intervalTicks=20", "general.includeChambers=true",
                "general.countFlowingLiquid=true", "general.debugLogging=false",
                "general.cryotheumCoolingPerSourcePerSecond=64",
                "general.ic2CoolantCoolingPerSourcePerSecond=48",
                "general.waterCoolingPerSourcePerSecond=12")),
                new HashSet<String>(Arrays.asList(read().replaceAll("(?m)^#.*\n", "").split("\n"))));
        assertTrue(server.commands.containsKey("icc"));
    }

    @Test
    void ticksCoolOncePerInterval() throws Exception {
        IReactor reactor = reactorAt(0);
        run("tick 19");
        assertEquals(1000, reactor.getHeat());
        run("tick");
        // One second at the default rates: two water sources at 12, cryotheum 64 and IC2 coolant
        // 48, so 1000 - 136 = 864.
        assertEquals(1000 - (12 + 12 + 64 + 48), reactor.getHeat());
    }

    @Test
    void iccShowsSettingsAndPath() throws Exception {
        // execute strips the leading slash before it looks the command up.
        String shown = run("/icc");
        assertEquals(3, shown.split("\n").length);
        assertTrue(shown.contains("间隔=20 tick") && shown.contains("凛冰=64, IC2冷却液=48, 水=12"));
        assertTrue(shown.contains(cfg.getAbsolutePath()));
    }

    @Test
    void iccReloadAppliesEditsFromNextTick() throws Exception {
        String original = read();
        // x = 10 keeps this reactor's coolant apart from the reactor at 0 that other tests leave
        // behind.
        IReactor reactor = reactorAt(10);
        try {
            Files.write(cfg.toPath(), original.replace("enabled=true", "enabled=false")
                    .getBytes(StandardCharsets.UTF_8));
            run("icc reload");
            // 20 ticks span one whole interval, so heat still at 1000 shows that the reload took
            // effect.
            run("tick 20");
            assertEquals(1000, reactor.getHeat());
        } finally {
            // Restores the file and reloads it, so the tests sharing this server see the defaults
            // again.
            Files.write(cfg.toPath(), original.getBytes(StandardCharsets.UTF_8));
            run("icc reload");
        }
    }

    @Test
    void iccWithOtherArgumentIsUsageError() {
        // The command is called directly because execute would catch the exception and only print
        // its message.
        WrongUsageException e = assertThrows(WrongUsageException.class, () -> server.commands
                .get("icc").func_184881_a(server, server.console, new String[] {"foo"}));
        assertEquals("/icc [reload]", e.getMessage());
    }
}
