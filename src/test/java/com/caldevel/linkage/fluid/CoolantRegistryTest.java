/*
 * Checks which liquid states classify counts as coolant, with and without flowing liquid, once
 * resolve has looked up the fluids of a server that has Thermal Foundation.
 */
package com.caldevel.linkage.fluid;

import static com.caldevel.linkage.fluid.CoolantRegistry.classify;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fluids.FluidRegistry;

import org.junit.jupiter.api.Test;

class CoolantRegistryTest {
    @Test
    void flowingCountsOnlyWithCountFlowing() {
        new MinecraftServer(true, System.out);
        CoolantRegistry.resolve();
        Block cryotheum = FluidRegistry.getFluid("cryotheum").getBlock();
        Block ic2Coolant = FluidRegistry.getFluid("ic2coolant").getBlock();

        // With countFlowing, nonzero levels and the flowing-water block count.
        assertEquals(CoolantType.WATER, classify(Blocks.field_150358_i.state(1), true));
        assertEquals(CoolantType.CRYOTHEUM, classify(cryotheum.state(3), true));

        assertEquals(CoolantType.WATER, classify(Blocks.field_150355_j.state(0), false));
        // Without countFlowing, only level 0 of a still block counts; the flowing-water block
        // fails even at level 0.
        assertEquals(CoolantType.NONE, classify(Blocks.field_150358_i.state(0), false));
        assertEquals(CoolantType.NONE, classify(cryotheum.state(2), false));
        assertEquals(CoolantType.NONE, classify(ic2Coolant.state(1), false));
        assertEquals(CoolantType.IC2_COOLANT, classify(ic2Coolant.state(0), false));
    }
}
