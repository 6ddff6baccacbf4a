// Stand-in for Bukkit's painting break event (no registry serves Bukkit).
package org.bukkit.event.painting;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Painting;
import org.bukkit.event.Event;

/**
 * Cannot be cancelled, unlike Bukkit's painting break event.
 */
public class PaintingBreakByEntityEvent extends Event {
    private final Painting painting;
    private final Entity remover;

    public PaintingBreakByEntityEvent(Painting painting, Entity remover) {
        this.painting = painting;
        this.remover = remover;
    }

    public Painting getPainting() {
        return painting;
    }

    public Entity getRemover() {
        return remover;
    }
}
