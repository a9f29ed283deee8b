package com.caldevel.linkage.reactor;

import com.caldevel.linkage.config.LinkageConfig;
import com.caldevel.linkage.fluid.CoolantRegistry;
import com.caldevel.linkage.fluid.CoolantType;

import ic2.api.reactor.IReactor;
import ic2.api.reactor.IReactorChamber;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.Logger;

/**
 * Computes and applies passive reactor cooling from adjacent coolant blocks.
 *
 * <p>The cooling per interval is an aggregate over (a) every reactor block of
 * the reactor (the core plus, optionally, attached chambers) and (b) the
 * coolant-type-dependent rate of each neighbour outside the reactor (see
 * {@link CoolantRegistry}); the reactor's current heat is then reduced by that
 * total, clamped so heat never goes negative.</p>
 */
public final class ReactorCooler {

    private final LinkageConfig config;
    private final Logger logger;

    public ReactorCooler(LinkageConfig config, Logger logger) {
        this.config = config;
        this.logger = logger;
    }

    /**
     * Applies one interval of cooling to the given reactor.
     *
     * @param reactor the reactor instance to apply cooling to; nothing happens
     *                unless it is in a server-side world.
     * @return the total heat actually removed this interval (0 if nothing to do).
     */
    public int coolReactor(IReactor reactor) {
        if (reactor == null) {
            return 0;
        }

        World world = reactor.getWorldObj();
        if (world == null || world.field_72995_K) {
            // Client-side or world-less reactors are never cooled.
            return 0;
        }

        BlockPos corePos = reactor.getPosition();
        if (corePos == null) {
            return 0;
        }

        Set<BlockPos> reactorBlocks = collectReactorBlocks(world, corePos, reactor);
        if (reactorBlocks.isEmpty()) {
            return 0;
        }

        long cooling = computeCooling(world, reactorBlocks);
        // A zero or negative total ends the interval without reading or touching the reactor's
        // heat.
        if (cooling <= 0L) {
            return 0;
        }

        int heat = reactor.getHeat();
        if (heat <= 0) {
            return 0;
        }
        // The result never exceeds the current heat, so it fits in an int and heat stops at zero.
        // For example, cooling 500 against heat 300 removes 300.
        int toRemove = (int) Math.min(cooling, heat);
        reactor.addHeat(-toRemove);

        if (config.debugLogging) {
            logger.info("Reactor cooling @{}: removed {} heat ({} left)",
                    corePos, toRemove, heat - toRemove);
        }
        return toRemove;
    }

    /**
     * Collects the core position plus all contiguous chambers belonging to the
     * reactor.
     *
     * <p>When {@link LinkageConfig#includeChambers} is false only the core
     * position is returned.</p>
     */
    private Set<BlockPos> collectReactorBlocks(World world, BlockPos corePos, IReactor reactor) {
        Set<BlockPos> blocks = new HashSet<BlockPos>();
        blocks.add(corePos);
        if (!config.includeChambers) {
            return blocks;
        }

        Deque<BlockPos> queue = new ArrayDeque<BlockPos>();
        queue.add(corePos);
        while (!queue.isEmpty()) {
            BlockPos pos = queue.removeFirst();
            for (EnumFacing facing : EnumFacing.field_82609_l) {
                BlockPos neighbor = pos.func_177972_a(facing);
                // The set also serves as the visited marker. Adding first means a chamber reached
                // from two sides is queued only once, and the core is never probed as its own
                // neighbour.
                if (!blocks.add(neighbor)) {
                    continue;
                }
                TileEntity te = world.func_175625_s(neighbor);
                // Identity comparison, so chambers attached to a different reactor instance stay
                // out of this reactor's block set.
                if (te instanceof IReactorChamber
                        && ((IReactorChamber) te).getReactorInstance() == reactor) {
                    queue.add(neighbor);
                } else {
                    // This neighbour is not part of the reactor mass; do not
                    // expand through it.
                    blocks.remove(neighbor);
                }
            }
        }
        return blocks;
    }

    /**
     * Sums the per-interval cooling capacity of all (reactor block -> external
     * neighbour) pairs.
     *
     * @return cooling available this interval in heat points.
     */
    private long computeCooling(World world, Set<BlockPos> reactorBlocks) {
        // The per-second rates are multiplied by the interval before dividing, so integer division
        // truncates once. For example, a sum of 3 per second over 10 ticks gives 3 * 10 / 20 = 1.
        long perSecond = 0L;
        for (BlockPos pos : reactorBlocks) {
            for (EnumFacing facing : EnumFacing.field_82609_l) {
                BlockPos neighbor = pos.func_177972_a(facing);
                // Faces shared between two reactor blocks are skipped, so only outer faces count.
                // An outside block touching two reactor blocks is counted once per face.
                if (reactorBlocks.contains(neighbor)) {
                    continue;
                }
                IBlockState state = world.func_180495_p(neighbor);
                CoolantType type = CoolantRegistry.classify(state, config.countFlowingLiquid);
                perSecond += config.ratePerSecondFor(type);
            }
        }
        // Scale per-second sum by the interval length (ticks / 20 ticks per second).
        return perSecond * config.intervalTicks / 20L;
    }
}
