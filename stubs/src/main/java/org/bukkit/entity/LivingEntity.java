// Stand-in for the Bukkit 1.11 host: a living entity.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Entity, ProjectileSource {

	Player getKiller();
}
