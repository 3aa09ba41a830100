// Stand-in for the Bukkit 1.11 host: a fireball.
package org.bukkit.entity;

public interface Fireball extends Projectile {
}
