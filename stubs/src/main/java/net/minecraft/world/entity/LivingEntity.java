// Stand-in for Minecraft's LivingEntity: health up to 20.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = getMaxHealth();

    protected LivingEntity(Level level) { super(level); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0.0f, Math.min(health, getMaxHealth())); }

    /**
     * Fixed at 20, unlike Minecraft, which reads the max health attribute.
     */
    public float getMaxHealth() { return 20.0f; }

    /**
     * Posts no heal event, unlike NeoForge, whose event can change or cancel the amount.
     */
    public void heal(float amount) {
        if (health > 0.0f) setHealth(health + amount);
    }
}
