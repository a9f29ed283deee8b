// Stand-in for IndustrialCraft 2's nuclear reactor block: a tile entity that holds its heat.
package ic2.standin;

import ic2.api.reactor.IReactor;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ReactorTileEntity extends TileEntity implements IReactor {
    private int heat;

    @Override
    public World getWorldObj() {
        return world;
    }

    @Override
    public BlockPos getPosition() {
        return pos;
    }

    @Override
    public int getHeat() {
        return heat;
    }

    @Override
    public void addHeat(int amount) {
        heat += amount;
    }
}
