/*
 * Builds the client config spec once in a static initializer, with three AFK values in an afk
 * section. CssClientEvents reads these values on each seated tick, and the mod entry point
 * registers the spec as a CLIENT config.
 */
package com.lanvelor.create_safe_seating.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Client-only settings (AFK detection thresholds and camera/HUD behaviour). */
public final class CssClientConfig {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.IntValue AFK_IDLE_SECONDS;
    public static final ModConfigSpec.BooleanValue HIDE_HUD_WHILE_AFK;
    public static final ModConfigSpec.BooleanValue THIRD_PERSON_WHILE_AFK;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.push("afk");
        // Limited to 1 to 3600 seconds, so the idle threshold ranges from 20 to 72000 ticks and is
        // never zero.
        AFK_IDLE_SECONDS = b.comment("Seconds with no input while seated before you are considered AFK.")
                .defineInRange("afkIdleSeconds", 60, 1, 3600);
        HIDE_HUD_WHILE_AFK = b.comment("Hide the HUD while AFK on a seat (restored when you return).")
                .define("hideHudWhileAfk", true);
        THIRD_PERSON_WHILE_AFK = b.comment("Switch to third-person (back) view while AFK on a seat (restored when you return).")
                .define("thirdPersonWhileAfk", true);
        b.pop();

        SPEC = b.build();
    }

    private CssClientConfig() {}
}
