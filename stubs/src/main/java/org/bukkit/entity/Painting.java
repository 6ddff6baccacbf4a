// Stand-in for a Bukkit painting (no registry serves Bukkit).
package org.bukkit.entity;

public interface Painting extends Entity {
}
