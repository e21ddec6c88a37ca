// Stand-in for Minecraft's FoodData: food, saturation and exhaustion.
package net.minecraft.world.food;

/**
 * Has no tick, so exhaustion never turns into lost saturation or food, unlike Minecraft, which
 * takes 4 off and drains them once exhaustion passes 4.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;
    private float exhaustionLevel;

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public float getSaturationLevel() { return saturationLevel; }

    public void setSaturation(float saturationLevel) { this.saturationLevel = saturationLevel; }

    public float getExhaustionLevel() { return exhaustionLevel; }

    public void setExhaustion(float exhaustionLevel) { this.exhaustionLevel = exhaustionLevel; }

    public void addExhaustion(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0f); }
}
