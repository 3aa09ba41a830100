// Stand-in for the Bukkit 1.11 host: whatever can shoot a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
