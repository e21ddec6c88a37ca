// Stand-in for Minecraft's Stats.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final StatType<ResourceLocation> CUSTOM = new StatType<>();
    /**
     * Built directly here, whereas Minecraft registers this name as a custom stat.
     */
    public static final ResourceLocation TIME_SINCE_REST = ResourceLocation.fromNamespaceAndPath("minecraft", "time_since_rest");
}
