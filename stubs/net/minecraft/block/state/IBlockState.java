// Stand-in for Minecraft's IBlockState: holds only what the mod calls.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
    /** The block of this state. */
    Block func_177230_c();

    /** The value of that property in this state. */
    Integer func_177229_b(String property);
}
