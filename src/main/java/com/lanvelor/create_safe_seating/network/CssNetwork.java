/*
 * Registers the AFK payload as a play-phase client-to-server message under protocol version 1. On
 * arrival it forwards the flag to RestManager for the sending player.
 */
package com.lanvelor.create_safe_seating.network;

import com.lanvelor.create_safe_seating.server.RestManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Registers the client-to-server AFK state payload. */
public final class CssNetwork {

    public static void register(RegisterPayloadHandlersEvent event) {
        // Both sides register under version "1". A change to the payload format needs this string
        // changed too, so that peers with mismatched versions are told apart.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(AfkStatePayload.TYPE, AfkStatePayload.STREAM_CODEC, CssNetwork::handleAfk);
    }

    private static void handleAfk(AfkStatePayload payload, IPayloadContext context) {
        // Payload handlers run off the main server thread, so the state change is queued onto it.
        // The instanceof check skips any sender that is not a ServerPlayer.
        context.enqueueWork(() -> {
            Player player = context.player();
            if (player instanceof ServerPlayer sp) {
                RestManager.setAfk(sp, payload.afk());
            }
        });
    }

    private CssNetwork() {}
}
