// Stand-in for the Bukkit 1.11 host: an event about an entity.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public abstract class EntityEvent extends Event {

	protected Entity entity;

	public EntityEvent(Entity what) {
		entity = what;
	}

	public Entity getEntity() {
		return entity;
	}
}
