// Stand-in for the Bukkit 1.11 host: a witch.
package org.bukkit.entity;

public interface Witch extends Monster {
}
