// Stand-in for Minecraft's World: blocks, tile entities and the tick count the mod reads.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World {
    private static final IBlockState AIR = new Block("air").state(0);

    /** True on a client-side world. */
    public boolean field_72995_K;
    /** The loaded tile entities. */
    public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
    private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
    private long totalTime;

    /** The world's total tick count. */
    public long func_82737_E() {
        return totalTime;
    }

    /** The tile entity there, or null. */
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    /** The block state there; air where nothing is set. */
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state == null ? AIR : state;
    }

    /** Puts a block there (null: air) with its tile entity (null: none). */
    public void setBlock(BlockPos pos, IBlockState state, TileEntity te) {
        field_147482_g.remove(tileEntities.remove(pos));
        states.remove(pos);
        if (state != null) {
            states.put(pos, state);
        }
        if (te != null) {
            te.world = this;
            te.pos = pos;
            tileEntities.put(pos, te);
            field_147482_g.add(te);
        }
    }

    /** Advances the total tick count by one, as the game's world tick does. */
    public void tick() {
        totalTime++;
    }
}
