// Stand-in for Minecraft's BlockPos: an immutable block position with value equality.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/**
 * Final here, unlike Minecraft's BlockPos, which its mutable and pooled subclasses extend.
 */
public final class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The neighbouring position on that side. */
    public BlockPos func_177972_a(EnumFacing facing) {
        return new BlockPos(x + facing.dx, y + facing.dy, z + facing.dz);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlockPos)) {
            return false;
        }
        BlockPos p = (BlockPos) o;
        return x == p.x && y == p.y && z == p.z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
