// Stand-in for the Bukkit 1.11 host: a hostile mob.
package org.bukkit.entity;

public interface Monster extends LivingEntity {
}
