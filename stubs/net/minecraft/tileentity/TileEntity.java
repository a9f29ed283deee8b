// Stand-in for Minecraft's TileEntity: where it stands, set when the world places it.
package net.minecraft.tileentity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
    public World world;
    public BlockPos pos;
}
