/*
 * Drives ReactorCooler and ReactorCoolingHandler directly on a bare World and edits config fields
 * between calls. JUnit makes a new instance for each test, so each test gets a fresh world, a
 * default config and a new cooler. coolReactor returns the heat it actually removed.
 */
package com.caldevel.linkage.reactor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldevel.linkage.config.LinkageConfig;
import com.caldevel.linkage.handler.ReactorCoolingHandler;

import ic2.standin.ReactorChamberTileEntity;
import ic2.standin.ReactorTileEntity;

import java.nio.file.Path;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReactorCoolerTest {
    @TempDir
    Path dir;
    final World world = new World();
    LinkageConfig config;
    ReactorCooler cooler;

    @BeforeEach
    void setUp() {
        config = new LinkageConfig(dir.resolve("c.cfg").toFile());
        cooler = new ReactorCooler(config, LogManager.getLogger());
    }

    /**
     * The null state leaves the block air; only the tile entity is placed.
     */
    ReactorTileEntity reactor(int x, int heat) {
        ReactorTileEntity reactor = new ReactorTileEntity();
        world.setBlock(new BlockPos(x, 0, 0), null, reactor);
        reactor.addHeat(heat);
        return reactor;
    }

    void chamber(int x) {
        world.setBlock(new BlockPos(x, 0, 0), null, new ReactorChamberTileEntity());
    }

    void water(int x, int y, int z) {
        world.setBlock(new BlockPos(x, y, z), Blocks.field_150355_j.state(0), null);
    }

    @Test
    void chambersCountWhenIncludedAndOnlyTheirOwnReactors() {
        ReactorTileEntity reactor = reactor(2, 1000);
        chamber(3);
        water(3, 1, 0);
        reactor(0, 1000);
        chamber(1); // the reactor at 0's, touching the reactor at 2
        water(1, 1, 0);
        // 12 is one water source: the water above the chamber at 3 counts for the reactor at 2.
        // The chamber at 1 checks west before east, finds the reactor at 0 first, and so its water
        // is not counted here.
        assertEquals(12, cooler.coolReactor(reactor));
        config.includeChambers = false;
        // With chambers excluded, none of the reactor's own six neighbours holds coolant.
        assertEquals(0, cooler.coolReactor(reactor));
    }

    @Test
    void intervalScalingTruncatesOnceAndHeatStopsAtZero() {
        ReactorTileEntity reactor = reactor(0, 5);
        water(0, 1, 0);
        water(0, -1, 0);
        water(0, 0, 1);
        config.intervalTicks = 10;
        config.waterCoolingPerSourcePerSecond = 3;
        // 3 sources × 3 per second × 10/20 of a second = 4.5, truncated to 4; truncating each
        // source's 1.5 would give only 3.
        assertEquals(4, cooler.coolReactor(reactor));
        assertEquals(1, reactor.getHeat());
        config.waterCoolingPerSourcePerSecond = 100;
        // 300 × 10/20 = 150 would overshoot, so only the remaining 1 heat is removed and returned.
        assertEquals(1, cooler.coolReactor(reactor));
        assertEquals(0, reactor.getHeat());
    }

    @Test
    void handlerCoolsEachReactorOnceOnlyOnServerEndTicksWhenEnabled() {
        ReactorTileEntity reactor = reactor(0, 1000);
        chamber(1);
        chamber(-1);
        chamber(10); // no reactor beside it
        // This water touches the reactor but not the chambers at ±1, so one cooling removes 12 and
        // a second cooling in the same tick would show.
        water(0, 1, 0);
        ReactorCoolingHandler handler = new ReactorCoolingHandler(config, LogManager.getLogger());
        // The world is never ticked, so only the phase, the client flag and the enabled switch
        // differ between these calls, and each of the first three must leave heat alone.
        handler.onWorldTick(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
        world.field_72995_K = true;
        handler.onWorldTick(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
        world.field_72995_K = false;
        config.enabled = false;
        handler.onWorldTick(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
        assertEquals(1000, reactor.getHeat());
        config.enabled = true;
        handler.onWorldTick(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
        // One cooling of 12, even with two chambers of this reactor and a chamber with no reactor
        // among the loaded tile entities.
        assertEquals(988, reactor.getHeat());
    }
}
