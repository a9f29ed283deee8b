package com.caldevel.linkage.fluid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fluids.FluidRegistry;

import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own (surefire reuseForks=false), as CoolantRegistry resolves once a JVM. */
class AbsentFluidTest {
    @Test
    void fluidAbsentAtFirstResolveIsNeverCounted() {
        new MinecraftServer(false, System.out);
        CoolantRegistry.resolve();
        new MinecraftServer(true, System.out);
        CoolantRegistry.resolve();
        assertEquals(CoolantType.NONE, CoolantRegistry.classify(
                FluidRegistry.getFluid("cryotheum").getBlock().state(0), true));
    }
}
