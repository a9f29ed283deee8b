// Stand-in for IndustrialCraft 2's IReactor API: holds only what the mod calls.
package ic2.api.reactor;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IReactor {
    World getWorldObj();

    BlockPos getPosition();

    int getHeat();

    /** Adds that amount (negative to cool) to the reactor's heat. */
    void addHeat(int amount);
}
