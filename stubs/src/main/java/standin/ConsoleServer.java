// Stand-in for the host server: started in a server folder, it loads and enables every plug-in jar
// in ./plugins the way a server does, then turns each line typed on standard input into a command
// or an event, until "stop" or the end of input. Messages to players print as "[to NAME] text",
// broadcasts as "[broadcast] text". The lines are listed in the README.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Painting;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.painting.PaintingBreakByEntityEvent;
import org.bukkit.event.painting.PaintingPlaceEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer {
    /** The exp a slain mob drops before any plug-in changes it. */
    static final int MOB_DROP = 3;

    private final Server server;
    private final PrintStream out;
    private final CommandSender console = new CommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public boolean isOp() {
            return true;
        }

        // Every node is granted here, while Bukkit's console, though an op, lacks nodes whose
        // default is false.
        public boolean hasPermission(String node) {
            return true;
        }

        public void sendMessage(String message) {
            out.println("[to CONSOLE] " + message);
        }
    };

    public ConsoleServer(PrintStream out) {
        this.out = out;
        server = new Server(out);
        Bukkit.setServer(server);
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer host = new ConsoleServer(System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, ConsoleServer.class.getClassLoader());
            // Each jar is enabled as soon as it loads, in the order File.listFiles gives, which is
            // unspecified; Bukkit loads every plug-in and orders them by depend and softdepend
            // before enabling any.
            host.load(loader, loader.findResource("plugin.yml"));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && host.run(line)) {
            System.out.flush();
        }
        host.stop();
    }

    /** Loads the plug-in that plugin.yml at yml describes from loader, and enables it. */
    public void load(ClassLoader loader, URL yml) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = yml.openStream()) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        enable(plugin, description);
    }

    private void enable(JavaPlugin plugin, PluginDescriptionFile description) {
        plugin.init(server, description);
        server.getPluginManager().addPlugin(plugin);
        plugin.setEnabled(true);
    }

    public void stop() {
        Plugin[] plugins = server.getPluginManager().getPlugins();
        for (int i = plugins.length - 1; i >= 0; i--) {
            ((JavaPlugin) plugins[i]).setEnabled(false);
        }
    }

    /** Runs one console line; false once the line is "stop". */
    public boolean run(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            if (w.length > 1 && w[1].startsWith("/")) {
                command(w[0].equalsIgnoreCase("console") ? console : player(w[0]), w);
                return true;
            }
            switch (w[0]) {
                case "stop":
                    return false;
                case "join":
                    ConsolePlayer joined = new ConsolePlayer(w[1], w.length > 2 && w[2].equals("op"), server.getWorld().getSpawnLocation(), out);
                    server.addPlayer(joined);
                    server.getPluginManager().callEvent(new PlayerJoinEvent(joined));
                    break;
                case "quit":
                    Player leaving = player(w[1]);
                    server.getPluginManager().callEvent(new PlayerQuitEvent(leaving));
                    server.removePlayer(leaving);
                    break;
                case "break":
                    server.getPluginManager().callEvent(new BlockBreakEvent(new Block(new Material(w[2]), moveTo(w[1], w, 3)), player(w[1])));
                    break;
                case "place":
                    server.getPluginManager().callEvent(new BlockPlaceEvent(new Block(new Material(w[2]), moveTo(w[1], w, 3)), player(w[1])));
                    break;
                case "click":
                    server.getPluginManager().callEvent(new PlayerInteractEvent(player(w[1]), new Block(new Material(w[2]), player(w[1]).getLocation())));
                    break;
                case "fish":
                    server.getPluginManager().callEvent(new PlayerFishEvent(player(w[1]), PlayerFishEvent.State.CAUGHT_FISH));
                    break;
                case "kill":
                    kill(player(w[1]), w[2]);
                    break;
                case "paintbreak":
                    Location hung = moveTo(w[1], w, 2);
                    Painting painting = new Painting() {
                        public Location getLocation() {
                            return hung;
                        }

                        public org.bukkit.World getWorld() {
                            return hung.getWorld();
                        }
                    };
                    server.getPluginManager().callEvent(new PaintingBreakByEntityEvent(painting, player(w[1])));
                    break;
                case "paintplace":
                    server.getPluginManager().callEvent(new PaintingPlaceEvent(new Block(new Material("PAINTING"), moveTo(w[1], w, 2)), player(w[1])));
                    break;
                case "nick":
                    ((ConsolePlayer) player(w[1])).setDisplayName(w[2]);
                    break;
                case "perm":
                    ((ConsolePlayer) player(w[1])).addPermission(w[2]);
                    break;
                case "plugin":
                    plugin(w[1]);
                    break;
                case "region":
                    int[] c = Arrays.stream(w, 1, 7).mapToInt(Integer::parseInt).toArray();
                    ((WorldGuardPlugin) server.getPluginManager().getPlugin("WorldGuard")).addRegion(Arrays.copyOfRange(c, 0, 3), Arrays.copyOfRange(c, 3, 6), List.of(w).subList(7, w.length));
                    break;
                case "show":
                    ConsolePlayer shown = (ConsolePlayer) player(w[1]);
                    org.bukkit.plugin.RegisteredServiceProvider<Economy> bank = server.getServicesManager().getRegistration(Economy.class);
                    out.println("[show] " + shown.getName() + " level " + shown.getLevel() + " exp " + shown.getTotalExperience()
                            + " balance " + (bank == null ? "-" : String.valueOf(bank.getProvider().getBalance(shown.getName()))));
                    break;
                default:
                    out.println("[server] unknown line: " + line);
            }
        } catch (RuntimeException e) {
            out.println("[server] cannot run \"" + line + "\": " + e);
        }
        return true;
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** The player steps to the coordinates in w[from..from+2], which the returned location holds. */
    private Location moveTo(String name, String[] w, int from) {
        Location at = new Location(server.getWorld(), Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
        ((ConsolePlayer) player(name)).setLocation(at);
        return at;
    }

    private void kill(Player killer, String mob) {
        EntityType type = EntityType.fromName(mob);
        if (type == null) {
            throw new IllegalArgumentException("no mob called " + mob);
        }
        LivingEntity dead = new LivingEntity() {
            public Player getKiller() {
                return killer;
            }

            public Location getLocation() {
                return killer.getLocation();
            }

            public org.bukkit.World getWorld() {
                return killer.getWorld();
            }
        };
        // Every mob drops a fixed 3 exp before handlers change it, unlike Minecraft, where the
        // amount depends on the mob.
        EntityDeathEvent death = new EntityDeathEvent(dead, type, MOB_DROP);
        server.getPluginManager().callEvent(death);
        out.println("[drop] " + type.getName() + " drops " + death.getDroppedExp() + " exp");
    }

    private void plugin(String name) {
        JavaPlugin plugin;
        switch (name) {
            case "Vault":
                plugin = new Vault();
                break;
            case "WorldGuard":
                plugin = new WorldGuardPlugin();
                break;
            case "GroupManager":
                plugin = new GroupManager();
                break;
            default:
                throw new IllegalArgumentException("no stand-in called " + name);
        }
        enable(plugin, new PluginDescriptionFile(name, "stand-in", plugin.getClass().getName()));
    }

    /** As a server does: the command or one of its aliases runs; false from onCommand sends the usage. */
    @SuppressWarnings("unchecked")
    private void command(CommandSender sender, String[] w) {
        String label = w[1].substring(1);
        String[] args = Arrays.copyOfRange(w, 2, w.length);
        for (Plugin plugin : server.getPluginManager().getPlugins()) {
            for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
                Map<String, Object> info = entry.getValue() == null ? Map.of() : entry.getValue();
                Object aliases = info.getOrDefault("aliases", List.of());
                boolean alias = aliases instanceof List ? ((List<String>) aliases).stream().anyMatch(label::equalsIgnoreCase) : label.equalsIgnoreCase(String.valueOf(aliases));
                if (entry.getKey().equalsIgnoreCase(label) || alias) {
                    // Permission entries in plugin.yml are not checked before onCommand, unlike
                    // Bukkit, which refuses a sender who lacks the command's permission.
                    if (!((JavaPlugin) plugin).onCommand(sender, new Command(entry.getKey()), label, args) && info.containsKey("usage")) {
                        sender.sendMessage(String.valueOf(info.get("usage")).replace("<command>", label));
                    }
                    return;
                }
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }
}
