// Stand-in for Create's SeatEntity: what a player sitting on a seat block rides.
package com.simibubi.create.content.contraptions.actors.seat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class SeatEntity extends Entity {
    public SeatEntity(Level level) { super(level); }
}
