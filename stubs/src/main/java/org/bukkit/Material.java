// Stand-in for a Bukkit block type (no registry serves Bukkit): only its name is used.
package org.bukkit;

public final class Material {
    private final String name;

    public Material(String name) {
        this.name = name.toUpperCase();
    }

    @Override
    public String toString() {
        return name;
    }
}
