// Stand-in for NeoForge's EntityStruckByLightningEvent.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.ICancellableEvent;

public class EntityStruckByLightningEvent extends EntityEvent implements ICancellableEvent {
    /**
     * Takes only the entity; NeoForge's also takes the LightningBolt.
     */
    public EntityStruckByLightningEvent(Entity entity) { super(entity); }
}
