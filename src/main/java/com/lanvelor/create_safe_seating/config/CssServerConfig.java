/*
 * Declares the server config spec: eight feature toggles, one grace period, four time-to-full
 * durations and one proximity radius. The static initializer builds them once, in the features,
 * timing, health, hunger and proximity sections. The mod entry point registers the spec as a
 * SERVER config.
 */
package com.lanvelor.create_safe_seating.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/** All tunables for seated resting perks. */
public final class CssServerConfig {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLE_MOB_SAFETY;
    public static final ModConfigSpec.BooleanValue ENABLE_HEALTH_REGEN;
    public static final ModConfigSpec.BooleanValue ENABLE_HUNGER_RESTORE;
    public static final ModConfigSpec.BooleanValue ENABLE_PHANTOM_PREVENTION;
    public static final ModConfigSpec.BooleanValue ENABLE_LIGHTNING_PROTECTION;
    public static final ModConfigSpec.BooleanValue ENABLE_EXHAUSTION_REDUCTION;
    public static final ModConfigSpec.BooleanValue ENABLE_RESTING_FEEDBACK;
    public static final ModConfigSpec.BooleanValue ENABLE_AFK_SLEEP_EXEMPTION;

    public static final ModConfigSpec.IntValue GRACE_PERIOD_SECONDS;

    public static final ModConfigSpec.IntValue HEALTH_SECONDS_TO_FULL;
    public static final ModConfigSpec.IntValue HEALTH_SECONDS_TO_FULL_BOOSTED;
    public static final ModConfigSpec.IntValue HUNGER_SECONDS_TO_FULL;
    public static final ModConfigSpec.IntValue HUNGER_SECONDS_TO_FULL_BOOSTED;

    public static final ModConfigSpec.DoubleValue PROXIMITY_RADIUS;

    static {
        // Each push and pop pair sets a section, so a key such as enableMobSafety is stored in the
        // features table of the file, not at top level.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.push("features");
        // Each string passed to comment becomes its own comment line above the key in the
        // generated file.
        ENABLE_MOB_SAFETY = b.comment("Prevent hostile mobs from acquiring a seated player as a new target.",
                        "Existing aggro is NOT cleared: you must sit down in peace for this to protect you.")
                .define("enableMobSafety", true);
        ENABLE_HEALTH_REGEN = b.comment("Slowly regenerate health while resting on a stationary seat.")
                .define("enableHealthRegen", true);
        ENABLE_HUNGER_RESTORE = b.comment("Slowly restore hunger while resting on a stationary seat.")
                .define("enableHungerRestore", true);
        ENABLE_PHANTOM_PREVENTION = b.comment("Reset the time-since-rest statistic while seated so phantoms do not spawn.")
                .define("enablePhantomPrevention", true);
        ENABLE_LIGHTNING_PROTECTION = b.comment("Ignore lightning strikes while seated (any seat, including moving contraptions).")
                .define("enableLightningProtection", true);
        ENABLE_EXHAUSTION_REDUCTION = b.comment("Stop hunger from draining while the player is AFK on a seat.")
                .define("enableExhaustionReduction", true);
        ENABLE_RESTING_FEEDBACK = b.comment("Show a brief action-bar message when resting perks activate.")
                .define("enableRestingFeedback", true);
        // Applies to any seat, like lightning protection, unlike the health and hunger perks,
        // which are described for stationary seats.
        ENABLE_AFK_SLEEP_EXEMPTION = b.comment("AFK seated players (any seat) don't count toward the multiplayer sleep requirement,",
                        "so other players can still sleep through the night without waiting on them.")
                .define("enableAfkSleepExemption", true);
        b.pop();

        b.push("timing");
        // Accepts 0 to 600 seconds; the default of 10 makes a player wait 200 ticks before perks
        // start.
        GRACE_PERIOD_SECONDS = b.comment("Seconds a player must stay seated before resting perks activate.",
                        "Mob-targeting prevention is always instant and ignores this value.")
                .defineInRange("gracePeriodSeconds", 10, 0, 600);
        b.pop();

        b.push("health");
        // Both health durations accept 1 to 3600 seconds. The boosted default of 180 is shorter
        // than the normal 300, but the range does not force the boosted value to be the smaller
        // one.
        HEALTH_SECONDS_TO_FULL = b.comment("Seconds to regenerate from empty to full health on a normal seat.")
                .defineInRange("healthSecondsToFull", 300, 1, 3600);
        HEALTH_SECONDS_TO_FULL_BOOSTED = b.comment("Seconds to regenerate from empty to full health near a lit campfire.")
                .defineInRange("healthSecondsToFullBoosted", 180, 1, 3600);
        b.pop();

        b.push("hunger");
        // Same ranges and defaults as the health pair, with a nearby cake in place of a lit
        // campfire as the trigger for the boosted value.
        HUNGER_SECONDS_TO_FULL = b.comment("Seconds to restore from empty to full hunger on a normal seat.")
                .defineInRange("hungerSecondsToFull", 300, 1, 3600);
        HUNGER_SECONDS_TO_FULL_BOOSTED = b.comment("Seconds to restore from empty to full hunger near a cake.")
                .defineInRange("hungerSecondsToFullBoosted", 180, 1, 3600);
        b.pop();

        b.push("proximity");
        // Double in blocks from 0.0 to 32.0, shared by both the campfire and the cake search.
        PROXIMITY_RADIUS = b.comment("Block radius searched for a lit campfire (health boost) or cake (hunger boost).")
                .defineInRange("proximityRadius", 4.0, 0.0, 32.0);
        b.pop();

        // The built spec fixes the layout; the values are filled in once the loader loads the
        // config file for this spec.
        SPEC = b.build();
    }

    private CssServerConfig() {}
}
