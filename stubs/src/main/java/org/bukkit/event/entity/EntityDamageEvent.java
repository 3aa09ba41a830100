// Stand-in for the Bukkit 1.11 host: an entity is about to take damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {

	private final double damage;
	private boolean cancel;

	public EntityDamageEvent(Entity damagee, double damage) {
		super(damagee);
		this.damage = damage;
	}

	public double getDamage() {
		return damage;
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
