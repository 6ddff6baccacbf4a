// Stand-in for Bukkit's painting place event (no registry serves Bukkit).
package org.bukkit.event.painting;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PaintingPlaceEvent extends Event {
    private final Block block;
    private final Player player;

    public PaintingPlaceEvent(Block block, Player player) {
        this.block = block;
        this.player = player;
    }

    public Block getBlock() {
        return block;
    }

    public Player getPlayer() {
        return player;
    }
}
