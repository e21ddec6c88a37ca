/*
 * Mod entry point that the loader builds with the mod event bus and container. It hooks payload
 * registration onto the bus, registers the server and client config specs, and logs once.
 */
package com.lanvelor.create_safe_seating;

import com.mojang.logging.LogUtils;
import com.lanvelor.create_safe_seating.config.CssClientConfig;
import com.lanvelor.create_safe_seating.config.CssServerConfig;
import com.lanvelor.create_safe_seating.network.CssNetwork;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

/**
 * Mod entrypoint: registers networking and configs.
 */
@Mod(CreateSafeSeating.MODID)
public class CreateSafeSeating {
    public static final String MODID = "create_safe_seating";
    public static final Logger LOGGER = LogUtils.getLogger();

    public CreateSafeSeating(IEventBus modEventBus, ModContainer modContainer) {
        // Only subscribes here; CssNetwork.register runs later, when the bus posts
        // RegisterPayloadHandlersEvent, so the AFK payload channel exists before play traffic uses
        // it.
        modEventBus.addListener(CssNetwork::register);
        modContainer.registerConfig(ModConfig.Type.SERVER, CssServerConfig.SPEC);
        modContainer.registerConfig(ModConfig.Type.CLIENT, CssClientConfig.SPEC);
        LOGGER.info("Create Safe Seating loaded");
    }
}
