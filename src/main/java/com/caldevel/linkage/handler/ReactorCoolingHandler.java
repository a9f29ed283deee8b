/*
 * Listens for world ticks and, on the server side with cooling enabled, gathers each reactor
 * reachable from the world's tile entity list. Once per interval it hands each of those reactors
 * to a ReactorCooler. Coolant block resolution and its log line happen on the first qualifying
 * tick, before the interval check. The shared config is read on every tick, so a reload changes
 * the switch and the interval immediately.
 */
package com.caldevel.linkage.handler;

import com.caldevel.linkage.config.LinkageConfig;
import com.caldevel.linkage.fluid.CoolantRegistry;
import com.caldevel.linkage.reactor.ReactorCooler;

import ic2.api.reactor.IReactor;
import ic2.api.reactor.IReactorChamber;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.logging.log4j.Logger;

/**
 * 在每个世界 tick 的 {@link TickEvent.Phase#END} 阶段（仅服务端）运行，
 * 每隔 {@code intervalTicks} 个 tick 收集已加载的反应堆并对其降温。
 */
public final class ReactorCoolingHandler {
    private final LinkageConfig config;
    private final ReactorCooler cooler;
    private final Logger logger;
    /** 解析结果是否已记录到日志。 */
    private boolean resolutionLogged;

    public ReactorCoolingHandler(LinkageConfig config, Logger logger) {
        this.config = config;
        this.logger = logger;
        this.cooler = new ReactorCooler(config, logger);
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // Each world fires both START and END, so filtering to END keeps the work to one pass per
        // world per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        World world = event.world;
        if (world.field_72995_K || !config.enabled) {
            return;
        }

        // 首次调用时解析凛冰/冷却液流体方块。
        CoolantRegistry.resolve();
        if (!resolutionLogged) {
            resolutionLogged = true;
            logger.info("External coolant support: water=always, cryotheum={}, ic2coolant={}",
                    CoolantRegistry.hasCryotheum(), CoolantRegistry.hasIc2Coolant());
        }

        // Checked per world using world.func_82737_E(). With intervalTicks 20, a value of 40 gives
        // 40 % 20 = 0 and cooling runs, while 41 skips.
        if (world.func_82737_E() % config.intervalTicks != 0L) {
            return;
        }

        // 在此世界的已加载 TE 中扫描反应堆，经由身份映射去重
        // （同一反应堆可由多个 IReactorChamber 实体暴露）。
        Set<IReactor> reactors =
                Collections.newSetFromMap(new IdentityHashMap<IReactor, Boolean>());
        for (TileEntity te : world.field_147482_g) {
            if (te instanceof IReactor) {
                reactors.add((IReactor) te);
            } else if (te instanceof IReactorChamber) {
                IReactor core = ((IReactorChamber) te).getReactorInstance();
                // A chamber whose getReactorInstance returns null is skipped, so an unattached
                // chamber adds nothing to the set.
                if (core != null) {
                    reactors.add(core);
                }
            }
        }

        for (IReactor reactor : reactors) {
            cooler.coolReactor(reactor);
        }
    }
}
