// Stand-in for a player on the console server: a name, a display name, op status, granted
// permission nodes, a location, and exp that raises the level by a fixed 10 exp per level.
package standin;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class ConsolePlayer implements Player {
    static final int EXP_PER_LEVEL = 10;

    private final String name;
    private final boolean op;
    private final PrintStream out;
    private final Set<String> permissions = new HashSet<>();
    private String displayName;
    private Location location;
    private int exp;

    public ConsolePlayer(String name, boolean op, Location location, PrintStream out) {
        this.name = name;
        this.displayName = name;
        this.op = op;
        this.location = location;
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public boolean hasPermission(String node) {
        // Op status is ignored, unlike Bukkit, where a node that is neither set nor registered
        // falls back to op status.
        return permissions.contains(node.toLowerCase());
    }

    public void addPermission(String node) {
        permissions.add(node.toLowerCase());
    }

    @Override
    public void sendMessage(String message) {
        out.println("[to " + name + "] " + message);
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public int getLevel() {
        // A flat ten exp per level, so 25 exp is level 2; Minecraft needs more exp for each higher
        // level.
        return exp / EXP_PER_LEVEL;
    }

    public int getTotalExperience() {
        return exp;
    }

    @Override
    public void giveExp(int amount) {
        exp += amount;
    }
}
