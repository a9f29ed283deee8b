// Stand-in for Minecraft's Block: holds only what the mod and the stand-in server use.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block {
    private final String name;

    public Block(String name) {
        this.name = name;
    }

    /** A state of this block whose liquid level ({@link BlockLiquid#field_176367_b}) is given. */
    public IBlockState state(final int level) {
        return new IBlockState() {
            @Override
            public Block func_177230_c() {
                return Block.this;
            }

            @Override
            public Integer func_177229_b(String property) {
                if (!BlockLiquid.field_176367_b.equals(property)) {
                    throw new IllegalArgumentException("No property " + property + " in " + name);
                }
                return level;
            }
        };
    }
}
