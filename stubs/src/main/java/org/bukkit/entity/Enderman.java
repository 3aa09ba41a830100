// Stand-in for the Bukkit 1.11 host: an enderman.
package org.bukkit.entity;

public interface Enderman extends Monster {
}
