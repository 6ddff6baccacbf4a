// Stand-in for Bukkit's handler priorities (no registry serves Bukkit): handlers run from LOWEST up.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
