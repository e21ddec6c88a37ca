/*
 * Single-field payload sent from client to server, saying whether the local player is now AFK.
 * CssNetwork registers its TYPE and STREAM_CODEC, and CssClientEvents creates one on each AFK
 * change.
 */
package com.lanvelor.create_safe_seating.network;

import com.lanvelor.create_safe_seating.CreateSafeSeating;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Client -> server: the local player's AFK state changed. */
public record AfkStatePayload(boolean afk) implements CustomPacketPayload {

    /**
     * Channel id create_safe_seating:afk_state. Both sides need the same id for the payload to be
     * routed to its handler.
     */
    public static final Type<AfkStatePayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(CreateSafeSeating.MODID, "afk_state"));

    /**
     * Writes and reads the afk flag as a single boolean, then rebuilds the record through its
     * canonical constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, AfkStatePayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, AfkStatePayload::afk,
                    AfkStatePayload::new);

    @Override
    public Type<AfkStatePayload> type() {
        return TYPE;
    }
}
