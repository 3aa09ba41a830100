// Stand-in for the Bukkit 1.11 host: a player right-clicks an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * There is no getHand in this stub, unlike Bukkit, whose event also reports which hand did the
 * clicking.
 */
public class PlayerInteractEntityEvent extends PlayerEvent implements Cancellable {

	private final Entity clickedEntity;
	private boolean cancel;

	public PlayerInteractEntityEvent(Player who, Entity clickedEntity) {
		super(who);
		this.clickedEntity = clickedEntity;
	}

	public Entity getRightClicked() {
		return clickedEntity;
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
