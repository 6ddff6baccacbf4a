// Stand-in for the WorldGuard plug-in (no registry serves WorldGuard): cuboid regions with members;
// nobody but a member may build inside one.
package com.sk89q.worldguard.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
    private final List<int[]> corners = new ArrayList<>();
    private final List<List<String>> members = new ArrayList<>();

    /** Protects the cuboid between the two corners for the named members. */
    public void addRegion(int[] from, int[] to, List<String> memberNames) {
        int[] box = new int[6];
        for (int i = 0; i < 3; i++) {
            box[i] = Math.min(from[i], to[i]);
            box[i + 3] = Math.max(from[i], to[i]);
        }
        corners.add(box);
        members.add(memberNames);
    }

    public boolean canBuild(Player player, Location location) {
        double[] at = {location.getX(), location.getY(), location.getZ()};
        for (int r = 0; r < corners.size(); r++) {
            int[] box = corners.get(r);
            boolean inside = true;
            for (int i = 0; i < 3; i++) {
                inside &= at[i] >= box[i] && at[i] <= box[i + 3];
            }
            if (inside && members.get(r).stream().noneMatch(player.getName()::equalsIgnoreCase)) {
                return false;
            }
        }
        return true;
    }

}
