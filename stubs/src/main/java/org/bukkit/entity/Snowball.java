// Stand-in for the Bukkit 1.11 host: a thrown snowball.
package org.bukkit.entity;

public interface Snowball extends Projectile {
}
