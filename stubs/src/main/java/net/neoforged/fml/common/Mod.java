// Stand-in for FML's Mod: marks the mod's entry point.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}
