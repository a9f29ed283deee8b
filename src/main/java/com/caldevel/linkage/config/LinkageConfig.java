/*
 * Holds the mod's tunable values as public fields that the tick handler and the command read
 * directly. The constructor and reload both build a fresh Forge Configuration from the file and
 * copy every key into those fields. Defaults are written back to disk when keys were missing.
 * ratePerSecondFor maps a coolant type to its per-second rate.
 */
package com.caldevel.linkage.config;

import com.caldevel.linkage.fluid.CoolantType;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * 模组配置 -- 启用总开关及每种冷却液每秒每源块降温量。
 *
 * <p>基于 {@link Configuration} 文件，可通过 {@code /icc reload} 随时重新读取。
 * 缺失键会在加载时生成默认值。
 *
 * <p>仅在 {@code hasChanged()} 时调用 {@link Configuration#save()}。
 */
public final class LinkageConfig {
    private final File configFile;
    /**
     * Replaced on each reload rather than reused, so values come from the file as it is at that
     * moment.
     */
    private Configuration config;

    // ── 总体 ──────────────────────────────────────────
    /** 外部冷却的总开关。 */
    public boolean enabled;
    /** 降温应用之间的 tick 数（20 tick = 1 秒）。 */
    public int intervalTicks;
    /** 同时统计与反应仓相邻的冷却液方块。 */
    public boolean includeChambers;
    /** 同时统计流淌/下落的冷却液方块，而非仅源块。 */
    public boolean countFlowingLiquid;
    /** 记录逐 tick 的调试活动。 */
    public boolean debugLogging;

    // ── 每源块每秒降温量
    public int cryotheumCoolingPerSourcePerSecond;
    public int ic2CoolantCoolingPerSourcePerSecond;
    public int waterCoolingPerSourcePerSecond;

    /** 从指定文件加载配置。如果缺失则生成默认值。 */
    public LinkageConfig(File configFile) {
        this.configFile = configFile;
        // The fields are filled only by this call, so the object is fully loaded once it is
        // constructed.
        reload();
    }

    /** 返回配置文件。 */
    public File getConfigFile() {
        return configFile;
    }

    /** 从磁盘重新读取配置，有变更时回写。 */
    public void reload() {
        // A new Configuration is created here so that a reload picks up edits made to the file
        // since the last read.
        this.config = new Configuration(configFile);
        sync();
    }

    /** 读取所有键；整数值被限制在有效范围内。 */
    private void sync() {
        final String category = "general";

        enabled = config.getBoolean("enabled", category, true,
                "Master switch for external reactor cooling.");
        // getInt clamps out-of-range values, for example 0 becomes 1 and 5000 becomes 1200. The
        // minimum of 1 keeps the handler's modulo on world time from dividing by zero.
        intervalTicks = config.getInt("intervalTicks", category, 20, 1, 1200,
                "How often cooling is applied, in ticks (20 ticks = 1 second).");
        includeChambers = config.getBoolean("includeChambers", category, true,
                "Also count coolant blocks adjacent to reactor chambers.");
        countFlowingLiquid = config.getBoolean("countFlowingLiquid", category, true,
                "Also count flowing/falling liquid blocks as coolant, not just source blocks.");
        debugLogging = config.getBoolean("debugLogging", category, false,
                "Log per-tick cooling activity for balance testing.");

        cryotheumCoolingPerSourcePerSecond = config.getInt(
                "cryotheumCoolingPerSourcePerSecond", category, 64, 0, 100000,
                "Heat removed per second per adjacent Gelid Cryotheum source block.");
        ic2CoolantCoolingPerSourcePerSecond = config.getInt(
                "ic2CoolantCoolingPerSourcePerSecond", category, 48, 0, 100000,
                "Heat removed per second per adjacent IC2 coolant (ic2coolant) source block.");
        waterCoolingPerSourcePerSecond = config.getInt(
                "waterCoolingPerSourcePerSecond", category, 12, 0, 100000,
                "Heat removed per second per adjacent vanilla water source block.");

        // Writes only when a read added a default for a missing key or otherwise marked the
        // configuration changed, so an unchanged file is left untouched.
        if (config.hasChanged()) {
            config.save();
        }
    }

    /** 返回某种冷却液的每面每秒降温量。{@link CoolantType#NONE} 返回 0。 */
    public int ratePerSecondFor(CoolantType type) {
        switch (type) {
            case CRYOTHEUM: return cryotheumCoolingPerSourcePerSecond;
            case IC2_COOLANT: return ic2CoolantCoolingPerSourcePerSecond;
            case WATER: return waterCoolingPerSourcePerSecond;
            // Covers NONE and any enum constant added later without its own case; both yield zero
            // cooling.
            default: return 0;
        }
    }
}
