// Stand-in for NeoForge's LivingChangeTargetEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;

public class LivingChangeTargetEvent extends EntityEvent implements ICancellableEvent {
    /**
     * Final, so unlike NeoForge, listeners cannot change the new target.
     */
    private final LivingEntity newTarget;

    public LivingChangeTargetEvent(LivingEntity living, LivingEntity originalTarget) {
        super(living);
        newTarget = originalTarget;
    }

    public LivingEntity getNewAboutToBeSetTarget() { return newTarget; }
}
