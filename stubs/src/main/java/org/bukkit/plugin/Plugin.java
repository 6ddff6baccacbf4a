// Stand-in for a Bukkit plug-in (no registry serves Bukkit).
package org.bukkit.plugin;

public interface Plugin {
    String getName();

    boolean isEnabled();

    PluginDescriptionFile getDescription();
}
