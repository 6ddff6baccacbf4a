// Stand-in for the GroupManager permissions plug-in: MineBuilder only asks whether it is loaded and
// enabled; the nodes themselves are granted with the console server's perm line.
package standin;

import org.bukkit.plugin.java.JavaPlugin;

public class GroupManager extends JavaPlugin {
}
