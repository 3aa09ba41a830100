// Stand-in for the Bukkit 1.11 host: a projectile is about to be launched.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileLaunchEvent extends EntitySpawnEvent {

	public ProjectileLaunchEvent(Projectile what) {
		super(what);
	}

	@Override
	public Projectile getEntity() {
		return (Projectile) entity;
	}
}
