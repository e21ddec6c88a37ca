package com.lanvelor.create_safe_seating.server;

import com.lanvelor.create_safe_seating.config.CssServerConfig;
import com.lanvelor.create_safe_seating.seat.SeatUtil;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

/**
 * Tracks per-player rest sessions, keyed by player UUID.
 */
public final class RestManager {

    private static final Map<UUID, RestSession> SESSIONS = new ConcurrentHashMap<>();

    public static RestSession get(Player player) {
        // This creates the session on first use; setAfk uses it too, but for an unseated player
        // the next tick clears it.
        return SESSIONS.computeIfAbsent(player.getUUID(), u -> new RestSession());
    }

    /** Existing session or null; never creates one. */
    public static RestSession peek(Player player) {
        return SESSIONS.get(player.getUUID());
    }

    public static void clear(Player player) {
        SESSIONS.remove(player.getUUID());
    }

    public static void resetTimer(Player player) {
        RestSession s = SESSIONS.get(player.getUUID());
        if (s != null) {
            s.seatedTicks = 0;
            // The AFK flag survives a timer reset.
            s.hungerAccumulator = 0;
        }
    }

    public static void setAfk(Player player, boolean afk) {
        get(player).afk = afk;
    }

    /** Whether the sleep requirement leaves this player out: AFK on any seat, with the setting on. */
    public static boolean isSleepExempt(Player player) {
        RestSession s = peek(player);
        return CssServerConfig.ENABLE_AFK_SLEEP_EXEMPTION.get() && SeatUtil.isSeated(player) && s != null && s.afk;
    }

    private RestManager() {}
}
