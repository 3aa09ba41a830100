/*
 * During the lobby phase, each join rechecks whether enough players are online to start and gives
 * the newcomer two wool team selectors (wool data 14 is red, 11 is blue).
 */
package com.bridador.events.player;

import com.bridador.GameMainClass;
import com.bridador.GameState;
import com.bridador.events.MGListener;
import com.bridador.handlers.Game;
import com.bridador.utils.ItemParser;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin extends MGListener {

	public PlayerJoin(GameMainClass pl) {
		super(pl);
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		if (GameState.isState(GameState.IN_LOBBY)) {
			// The joining player already counts as online here, so the eighth join makes this
			// true.
			Game.setCanStart(Bukkit.getOnlinePlayers().size() >= 8);

			// The team selectors that ChooseTeamWithWool reads.
			event.getPlayer().getInventory().addItem(
					ItemParser.parse(Material.WOOL, (byte) 14, 1, ChatColor.RED + "Red Team"),
					ItemParser.parse(Material.WOOL, (byte) 11, 1, ChatColor.BLUE + "Blue Team"));
		}
	}
}
