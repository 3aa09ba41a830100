// Stand-in for the Bukkit 1.11 host: an entity is about to catch fire.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityCombustEvent extends EntityEvent implements Cancellable {

	private final int duration;
	private boolean cancel;

	public EntityCombustEvent(Entity combustee, int duration) {
		super(combustee);
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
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
