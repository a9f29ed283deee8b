// Stand-in for Forge's Fluid: a named fluid and the block that places it in the world.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;

public class Fluid {
    public final String name;
    private final Block block;

    public Fluid(String name, Block block) {
        this.name = name;
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
