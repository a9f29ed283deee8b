// Stand-in for Minecraft's Blocks: holds only the two water blocks the mod compares with.
package net.minecraft.init;

import net.minecraft.block.BlockLiquid;

public final class Blocks {
    /** Still water. */
    public static final BlockLiquid field_150355_j = new BlockLiquid("water");
    /** Flowing water. */
    public static final BlockLiquid field_150358_i = new BlockLiquid("flowing_water");

    private Blocks() {}
}
