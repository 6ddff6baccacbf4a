// Stand-in for a Bukkit living entity (no registry serves Bukkit): a mob that may have a killer.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
    Player getKiller();
}
