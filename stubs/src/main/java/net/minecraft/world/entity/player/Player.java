// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

/**
 * Has no tick, so food never drains and full food never heals, unlike Minecraft, where a server
 * player's tick updates its food data.
 */
public abstract class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();

    protected Player(Level level) { super(level); }

    public FoodData getFoodData() { return foodData; }
}
