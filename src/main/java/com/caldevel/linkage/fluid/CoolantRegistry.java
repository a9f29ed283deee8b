/*
 * Looks up the blocks behind two named Forge fluids once, then classifies block states as water,
 * cryotheum, IC2 coolant or nothing by comparing block identity. Until resolve has run, or when a
 * fluid is not registered, its block field stays null and that coolant is never reported. The
 * water checks need no lookup.
 */
package com.caldevel.linkage.fluid;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraftforge.fluids.FluidRegistry;

/**
 * 已知流体方块的解析器（凛冰 {@code cryotheum} + IC2 {@code ic2coolant}）。
 * 水始终存在；其余流体在 {@code FluidRegistry} 中可能不存在，
 * 因此 {@link FluidRegistry#getFluid(String)} 可能返回 null。
 * 分类通过比较已解析的 {@code Block} 实例进行。
 *
 * <p>{@link #classify} 应在 {@link #resolve()} 之后使用。
 */
public final class CoolantRegistry {
    // FluidRegistry 中的流体名称。
    public static final String CRYOTHEUM_FLUID = "cryotheum";
    public static final String IC2_COOLANT_FLUID = "ic2coolant";

    private static Block cryotheumBlock;
    private static Block ic2CoolantBlock;
    /**
     * Set before the lookups, so a fluid that is missing at the first call stays unresolved for
     * the rest of the run, even if it is registered afterwards.
     */
    private static boolean resolved;

    private CoolantRegistry() {}

    /** 幂等；只在首次调用时解析。 */
    public static void resolve() {
        if (resolved) {
            return;
        }
        resolved = true;

        if (FluidRegistry.getFluid(CRYOTHEUM_FLUID) != null) {
            cryotheumBlock = FluidRegistry.getFluid(CRYOTHEUM_FLUID).getBlock();
        }
        if (FluidRegistry.getFluid(IC2_COOLANT_FLUID) != null) {
            ic2CoolantBlock = FluidRegistry.getFluid(IC2_COOLANT_FLUID).getBlock();
        }
    }

    public static boolean hasCryotheum() {
        return cryotheumBlock != null;
    }

    public static boolean hasIc2Coolant() {
        return ic2CoolantBlock != null;
    }

    /**
     * 对一个方块状态进行分类。
     *
     * <p>{@code countFlowing=false} 时，静止水方块计为水，其余流体只有等级
     * （{@link BlockLiquid#field_176367_b}）为 0 的源块才计数。
     *
     * @param state        候选者的方块状态
     * @param countFlowing 为 true 时也接受流动/下落块，而非仅源块
     */
    public static CoolantType classify(IBlockState state, boolean countFlowing) {
        // Example: a cryotheum state with level 3 yields CRYOTHEUM when countFlowing is true, but
        // NONE when it is false, because only level 0 passes the source-block test.
        Block b = state.func_177230_c();

        if (countFlowing) {
            // 静止水与流动水都计数。
            if (b == Blocks.field_150355_j || b == Blocks.field_150358_i) {
                return CoolantType.WATER;
            }
            // The null checks let an unresolved fluid fall through to the next test instead of
            // matching.
            if (cryotheumBlock != null && b == cryotheumBlock) {
                return CoolantType.CRYOTHEUM;
            }
            if (ic2CoolantBlock != null && b == ic2CoolantBlock) {
                return CoolantType.IC2_COOLANT;
            }
            return CoolantType.NONE;
        }

        // 仅源块：静止水方块计为水，其余流体要求等级为 0。
        if (b == Blocks.field_150355_j) {
            return CoolantType.WATER;
        }
        if (cryotheumBlock != null && b == cryotheumBlock
                && state.func_177229_b(BlockLiquid.field_176367_b) == 0) {
            return CoolantType.CRYOTHEUM;
        }
        if (ic2CoolantBlock != null && b == ic2CoolantBlock
                && state.func_177229_b(BlockLiquid.field_176367_b) == 0) {
            return CoolantType.IC2_COOLANT;
        }
        return CoolantType.NONE;
    }
}
