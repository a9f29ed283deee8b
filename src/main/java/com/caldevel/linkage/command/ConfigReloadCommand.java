/*
 * Implements the /icc command. With no arguments it reports the current config values to the
 * sender. With "reload" it rereads the config file and logs the new values, and with any other
 * first argument it throws a usage error. It holds the same LinkageConfig that the tick handler
 * reads, so the values shown or reloaded here are the ones used for cooling.
 */
package com.caldevel.linkage.command;

import com.caldevel.linkage.config.LinkageConfig;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

import org.apache.logging.log4j.Logger;

/**
 * {@code /icc} -- 显示或重新读取服务端配置文件。
 */
public final class ConfigReloadCommand extends CommandBase {
    private final LinkageConfig config;
    private final Logger logger;

    public ConfigReloadCommand(LinkageConfig config, Logger logger) {
        this.config = config;
        this.logger = logger;
    }

    @Override
    public String func_71517_b() {
        // Must match the word in the usage text returned just below.
        return "icc";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/icc [reload]";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
            throws CommandException {
        // Without arguments it only reports the in-memory field values and nothing is reread, so
        // edits to the file on disk do not show until reload runs.
        if (args.length == 0) {
            sender.func_145747_a(new TextComponentString(String.format(
                    "IC2核电外部冷却: 启用=%s, 间隔=%d tick, 含反应仓=%s, 算流动液体=%s",
                    config.enabled, config.intervalTicks, config.includeChambers,
                    config.countFlowingLiquid)));
            sender.func_145747_a(new TextComponentString(String.format(
                    "每面每秒降温: 凛冰=%d, IC2冷却液=%d, 水=%d",
                    config.cryotheumCoolingPerSourcePerSecond,
                    config.ic2CoolantCoolingPerSourcePerSecond,
                    config.waterCoolingPerSourcePerSecond)));
            sender.func_145747_a(new TextComponentString(
                    "使用 /icc reload 从服务端配置文件重新读取: " +
                            config.getConfigFile().getAbsolutePath()));
            return;
        }

        // Matching ignores case, so "RELOAD" also works, and arguments after the first are
        // ignored.
        if ("reload".equalsIgnoreCase(args[0])) {
            // Reloads in place on the shared object, so the handler's next interval tick already
            // uses the new values.
            config.reload();
            sender.func_145747_a(new TextComponentString(
                    "已从服务端配置文件重新加载: " + config.getConfigFile().getAbsolutePath()));
            logger.info("Config reloaded by {}: enabled={}, interval={}, includeChambers={}, "
                            + "countFlowingLiquid={}, cryotheum={}, ic2coolant={}, water={}",
                    sender.func_70005_c_(), config.enabled, config.intervalTicks,
                    config.includeChambers, config.countFlowingLiquid,
                    config.cryotheumCoolingPerSourcePerSecond,
                    config.ic2CoolantCoolingPerSourcePerSecond,
                    config.waterCoolingPerSourcePerSecond);
            return;
        }

        // Any unrecognised first argument, such as "status", ends here with the usage text as the
        // error message.
        throw new WrongUsageException(func_71518_a(sender));
    }
}
