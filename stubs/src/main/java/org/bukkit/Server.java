// Stand-in for the Bukkit server (no registry serves Bukkit): online players, plug-ins, services
// and one world, printing what reaches players to the console server's output.
package org.bukkit;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final World world = new World();
    private final PrintStream out;

    public Server(PrintStream out) {
        this.out = out;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    /** The usual spawn protection radius of a server. */
    public int getSpawnRadius() {
        return 16;
    }

    public World getWorld() {
        return world;
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Player[] getOnlinePlayers() {
        return players.values().toArray(new Player[0]);
    }

    public void addPlayer(Player player) {
        players.put(player.getName().toLowerCase(), player);
    }

    public void removePlayer(Player player) {
        players.remove(player.getName().toLowerCase());
    }

    public int broadcastMessage(String message) {
        out.println("[broadcast] " + message);
        return players.size();
    }
}
