// Stand-in for a Bukkit world (no registry serves Bukkit): the spawn lies at 0 64 0.
package org.bukkit;

public class World {
    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }
}
