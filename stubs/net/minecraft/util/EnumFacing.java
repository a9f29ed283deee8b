// Stand-in for Minecraft's EnumFacing: the six directions and their offsets.
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** All six directions. */
    public static final EnumFacing[] field_82609_l = values();

    public final int dx;
    public final int dy;
    public final int dz;

    EnumFacing(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }
}
