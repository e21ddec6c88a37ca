package com.lanvelor.create_safe_seating.server;

/** Per-player server-side state for one seated session. */
public class RestSession {
    /**
     * Ticks since sitting down or since the last non-fire damage, compared against the grace
     * ticks.
     */
    public int seatedTicks = 0;
    /** Fractional hunger points carried between ticks until a whole point can be restored. */
    public double hungerAccumulator = 0.0;
    /** Whether the player is marked AFK; while resting, exhaustion gets zeroed. */
    public boolean afk = false;
}
