// Stand-in for IndustrialCraft 2's reactor chamber block: belongs to the reactor beside it.
package ic2.standin;

import ic2.api.reactor.IReactor;
import ic2.api.reactor.IReactorChamber;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

public class ReactorChamberTileEntity extends TileEntity implements IReactorChamber {
    @Override
    public IReactor getReactorInstance() {
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            TileEntity te = world.func_175625_s(pos.func_177972_a(facing));
            if (te instanceof IReactor) {
                return (IReactor) te;
            }
        }
        return null;
    }
}
