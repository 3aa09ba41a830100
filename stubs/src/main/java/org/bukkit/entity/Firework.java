// Stand-in for the Bukkit 1.11 host: a firework rocket.
package org.bukkit.entity;

public interface Firework extends Entity {
}
