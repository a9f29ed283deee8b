package com.caldevel.linkage.fluid;

/**
 * 方块的冷却液分类；非冷却液为 {@link #NONE}。
 */
public enum CoolantType {
    /**
     * Non-coolant; ratePerSecondFor gives it zero heat removal.
     */
    NONE,
    WATER,
    CRYOTHEUM,
    IC2_COOLANT
}
