// Stand-in for Forge's FluidRegistry: the fluids that loaded mods register, by name.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

public final class FluidRegistry {
    private static final Map<String, Fluid> FLUIDS = new HashMap<String, Fluid>();

    private FluidRegistry() {}

    /** Registers a fluid; a name already taken keeps its first fluid. */
    public static void registerFluid(Fluid fluid) {
        if (!FLUIDS.containsKey(fluid.name)) {
            FLUIDS.put(fluid.name, fluid);
        }
    }

    /** The fluid registered under that name, or null. */
    public static Fluid getFluid(String name) {
        return FLUIDS.get(name);
    }
}
