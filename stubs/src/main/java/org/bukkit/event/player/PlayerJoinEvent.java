// Stand-in for the Bukkit 1.11 host: a player has joined the server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

	public PlayerJoinEvent(Player playerJoined) {
		super(playerJoined);
	}
}
