// Stand-in for the Bukkit 1.11 host: a non-player entity is about to teleport on its own.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityTeleportEvent extends EntityEvent implements Cancellable {

	private final Location to;
	private boolean cancel;

	public EntityTeleportEvent(Entity what, Location to) {
		super(what);
		this.to = to;
	}

	public Location getTo() {
		return to;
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
