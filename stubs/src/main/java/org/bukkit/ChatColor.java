// Stand-in for Bukkit's chat colours (no registry serves Bukkit): the colour code before a text.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
