// Stand-in for the Bukkit 1.11 host: an entity is about to be added to a world.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntitySpawnEvent extends EntityEvent implements Cancellable {

	private boolean cancel;

	public EntitySpawnEvent(Entity spawnee) {
		super(spawnee);
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
