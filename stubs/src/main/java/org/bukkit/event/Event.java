// Stand-in for a Bukkit event (no registry serves Bukkit): what the plugin manager hands to handlers.
package org.bukkit.event;

public abstract class Event {
}
