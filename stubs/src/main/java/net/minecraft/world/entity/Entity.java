// Stand-in for Minecraft's Entity: level, position, look and vehicle.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private BlockPos blockPosition = new BlockPos(0, 0, 0);
    private float yRot, xRot;
    private Entity vehicle;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public UUID getUUID() { return uuid; }

    /**
     * Keeps only the block the point lies in, unlike Minecraft, which also keeps the exact
     * position; 100.5 becomes 100.
     */
    public void setPos(double x, double y, double z) {
        blockPosition = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos blockPosition() { return blockPosition; }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    /**
     * Always succeeds and adds no passenger to the vehicle, unlike Minecraft, which checks whether
     * riding is allowed and can return false.
     */
    public boolean startRiding(Entity vehicle) { this.vehicle = vehicle; return true; }

    /**
     * Removes no passenger from the vehicle, since vehicles here keep none.
     */
    public void stopRiding() { vehicle = null; }

    public Entity getVehicle() { return vehicle; }
}
