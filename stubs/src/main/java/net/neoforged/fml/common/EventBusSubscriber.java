// Stand-in for FML's EventBusSubscriber: FML registers the class's static listeners on the game bus, on the sides named.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface EventBusSubscriber {
    String modid();

    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
}
