// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only three keys, made without the damage type registry, unlike Minecraft's DamageTypes, which
 * creates every key in that registry.
 */
public interface DamageTypes {
    ResourceKey<DamageType> IN_FIRE = new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "in_fire"));
    ResourceKey<DamageType> ON_FIRE = new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "on_fire"));
    ResourceKey<DamageType> MOB_ATTACK = new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "mob_attack"));
}
