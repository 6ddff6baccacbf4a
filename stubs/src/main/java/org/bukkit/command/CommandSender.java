// Stand-in for a Bukkit command sender (no registry serves Bukkit): a player or the console.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    boolean isOp();

    boolean hasPermission(String node);

    void sendMessage(String message);
}
