// Stand-in for Bukkit's plugin.yml reader (no registry serves Bukkit): SnakeYAML reads the file.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Map<String, Map<String, Object>> commands;

    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
        this.commands = Collections.emptyMap();
    }

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream yml) {
        Map<String, Object> map = new Yaml().load(yml);
        // An absent key becomes the string "null" here, where Bukkit rejects a plugin.yml that
        // lacks name, version or main.
        name = String.valueOf(map.get("name"));
        version = String.valueOf(map.get("version"));
        main = String.valueOf(map.get("main"));
        Map<String, Map<String, Object>> read = (Map<String, Map<String, Object>>) map.get("commands");
        commands = read == null ? Collections.emptyMap() : read;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    /** Each command's name with its entries (usage, aliases) as plugin.yml holds them. */
    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
