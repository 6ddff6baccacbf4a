// Stand-in for a Bukkit player (no registry serves Bukkit).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {
    String getDisplayName();

    int getLevel();

    void giveExp(int amount);
}
