// Stand-in for Bukkit's entity death event (no registry serves Bukkit): the exp the mob drops.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

/**
 * Type is passed in, not read from the entity as Bukkit's getEntityType does.
 */
public class EntityDeathEvent extends Event {
    private final LivingEntity entity;
    private final EntityType type;
    private int droppedExp;

    public EntityDeathEvent(LivingEntity entity, EntityType type, int droppedExp) {
        this.entity = entity;
        this.type = type;
        this.droppedExp = droppedExp;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return type;
    }

    public int getDroppedExp() {
        return droppedExp;
    }

    public void setDroppedExp(int exp) {
        droppedExp = exp;
    }
}
