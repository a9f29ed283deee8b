// Stand-in for Minecraft's BlockLiquid: holds only the level property the mod reads.
package net.minecraft.block;

public class BlockLiquid extends Block {
    /** The liquid level property: 0 is a source block, more is flowing. */
    public static final String field_176367_b = "level";

    public BlockLiquid(String name) {
        super(name);
    }
}
