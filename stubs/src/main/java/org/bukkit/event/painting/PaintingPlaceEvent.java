// Stand-in for Bukkit's painting place event (no registry serves Bukkit).
package org.bukkit.event.painting;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockEvent;

public class PaintingPlaceEvent extends BlockEvent {
    public PaintingPlaceEvent(Block block, Player player) {
        super(block, player);
    }
}
