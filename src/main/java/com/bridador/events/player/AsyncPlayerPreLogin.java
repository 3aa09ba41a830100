/*
 * Rejects each login attempt unless the shared game state is IN_LOBBY, kicking the player with a
 * red message.
 */
package com.bridador.events.player;

import com.bridador.GameMainClass;
import com.bridador.GameState;
import com.bridador.events.MGListener;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class AsyncPlayerPreLogin extends MGListener {

	public AsyncPlayerPreLogin(GameMainClass pl) {
		super(pl);
	}

	@EventHandler
	public void onPlayerPreLogin(AsyncPlayerPreLoginEvent event) {
		// Until some code calls setState, no state matches, so every login is refused.
		if (!GameState.isState(GameState.IN_LOBBY)) {
			event.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, ChatColor.RED + "The game has already started!");
		}
	}
}
