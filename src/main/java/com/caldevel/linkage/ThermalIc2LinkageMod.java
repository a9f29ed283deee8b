/*
 * Entry point that wires the mod together across three lifecycle events. Pre-initialization builds
 * one LinkageConfig from the suggested configuration file. Initialization registers a tick handler
 * on the Forge event bus, and server start registers the /icc command. The handler and the command
 * receive the same config instance and logger, so a reload through the command changes what the
 * handler reads on its next tick. Both later events depend on the fields that preInit sets.
 */
package com.caldevel.linkage;

import com.caldevel.linkage.command.ConfigReloadCommand;
import com.caldevel.linkage.config.LinkageConfig;
import com.caldevel.linkage.handler.ReactorCoolingHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.Logger;

/**
 * IC2 核电外部冷却（IC2 Nuclear External Cooling）主类。
 *
 * <p>将反应堆附近的冷却液方块（冰、IC2 冷却液、原版水）作为外部冷却源，
 * 定期降低 IC2 反应堆的热量。冷却只在服务端进行。
 *
 * <p>所有可调参数——总开关、降温间隔、每种液体每秒每个源块的降温量、流动液体支持、
 * 调试日志——都在模组配置文件中，可通过 {@code /icc reload} 重新读取。
 *
 * <p>本类是轻量级入口；实际工作被委托给以下支持类：
 * <ul>
 *   <li>{@link com.caldevel.linkage.fluid.CoolantType}——冷却液类型</li>
 *   <li>{@link com.caldevel.linkage.fluid.CoolantRegistry}——已知流体方块的解析器</li>
 *   <li>{@link com.caldevel.linkage.reactor.ReactorCooler}——对一台反应堆进行降温</li>
 * </ul>
 */
@Mod(
        modid = ThermalIc2LinkageMod.MOD_ID,
        name = ThermalIc2LinkageMod.NAME,
        version = ThermalIc2LinkageMod.VERSION,
        acceptedMinecraftVersions = "[1.12.2]",
        dependencies = "required-after:ic2@[2.8,2.9);after:thermalfoundation@[2.6.7,2.7.0)"
)
public final class ThermalIc2LinkageMod {
    public static final String MOD_ID = "ic2nuclearexternalcooling";
    public static final String NAME = "IC2核电外部冷却";
    public static final String VERSION = "0.3.0";

    /**
     * Static and assigned only in preInit, so it stays null until then, and the later handlers
     * rely on preInit having run first.
     */
    private static Logger logger;
    private LinkageConfig config;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        this.config = new LinkageConfig(event.getSuggestedConfigurationFile());

        logger.info("{} {} pre-initializing", NAME, VERSION);
    }

    /**
     * 注册冷却处理器。
     */
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // The handler builds its own ReactorCooler from this same config, so the cooler also sees
        // later reloads.
        MinecraftForge.EVENT_BUS.register(new ReactorCoolingHandler(config, logger));

        logger.info("{} initialized; external coolant cooling {}",
                NAME, config.enabled ? "enabled" : "disabled");
    }

    /**
     * 注册 {@code /icc}，用于查看或重新读取服务端配置文件。
     */
    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // Runs on every server start, each time wrapping the same config object in a new command.
        event.registerServerCommand(new ConfigReloadCommand(config, logger));
        logger.info("{} config file: {} (authoritative on this server)",
                NAME, config.getConfigFile().getAbsolutePath());
    }
}
