// Stand-in for Bukkit's fishing event (no registry serves Bukkit).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerFishEvent extends PlayerEvent {
    public enum State {
        FISHING, CAUGHT_FISH, FAILED_ATTEMPT
    }

    private final State state;

    public PlayerFishEvent(Player player, State state) {
        super(player);
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
