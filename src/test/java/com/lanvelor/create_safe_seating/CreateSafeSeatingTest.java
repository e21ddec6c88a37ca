/*
 * Checks that building a game, which starts the mod, puts the server and client config specs on
 * the mod container and registers the AFK payload as a packet to the server.
 */
package com.lanvelor.create_safe_seating;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelor.create_safe_seating.config.CssClientConfig;
import com.lanvelor.create_safe_seating.config.CssServerConfig;
import com.lanvelor.create_safe_seating.network.AfkStatePayload;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class CreateSafeSeatingTest {

    @Test
    void startRegistersBothConfigsAndTheAfkPayload() {
        // The map is static and may hold entries from earlier tests, so it is emptied first to see
        // this start's registration.
        PayloadRegistrar.TO_SERVER.clear();
        SinglePlayerExample game = new SinglePlayerExample();
        assertSame(CssServerConfig.SPEC, game.container.configs.get(ModConfig.Type.SERVER));
        assertSame(CssClientConfig.SPEC, game.container.configs.get(ModConfig.Type.CLIENT));
        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(AfkStatePayload.TYPE));
    }
}
