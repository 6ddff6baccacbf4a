// Stand-in for Bukkit's interact event (no registry serves Bukkit): a player clicks a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerInteractEvent extends PlayerEvent {
    private final Block clicked;

    public PlayerInteractEvent(Player player, Block clicked) {
        super(player);
        this.clicked = clicked;
    }

    public Block getClickedBlock() {
        return clicked;
    }
}
