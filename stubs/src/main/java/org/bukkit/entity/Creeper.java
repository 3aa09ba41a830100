// Stand-in for the Bukkit 1.11 host: a creeper.
package org.bukkit.entity;

public interface Creeper extends Monster {
}
