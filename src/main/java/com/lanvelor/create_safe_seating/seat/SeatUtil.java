package com.lanvelor.create_safe_seating.seat;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Shared helpers for recognising that a player is seated. Counts both a Create
 * {@link SeatEntity seat} and riding any {@link AbstractContraptionEntity contraption}.
 */
public final class SeatUtil {

    /** Any position the player is seated in (a Create seat or contraption). */
    public static boolean isSeated(Player player) {
        // getVehicle is null when not riding, and instanceof on null is false, so an unmounted
        // player is never seated.
        Entity vehicle = player.getVehicle();
        return vehicle instanceof SeatEntity || vehicle instanceof AbstractContraptionEntity;
    }

    /** Only a stationary Create seat, not a contraption. */
    public static boolean isOnStationarySeat(Player player) {
        // Contraption riders give false here, even though isSeated counts them.
        return player.getVehicle() instanceof SeatEntity;
    }

    private SeatUtil() {}
}
