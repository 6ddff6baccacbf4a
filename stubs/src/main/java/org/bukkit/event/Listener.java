// Stand-in for a Bukkit listener (no registry serves Bukkit): a holder of @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
