// Stand-in for the Bukkit 1.11 host: the wither.
package org.bukkit.entity;

public interface Wither extends LivingEntity {
}
