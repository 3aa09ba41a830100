/*
 * Cleans up after a leaving player. It hides the quit message, refreshes the lobby's start
 * condition and removes the player from both teams. Once the game has started, it also declares a
 * winner and stops the game if the departure empties a team.
 */
package com.bridador.events.player;

import com.bridador.GameMainClass;
import com.bridador.GameState;
import com.bridador.events.MGListener;
import com.bridador.handlers.Game;
import com.bridador.teams.Teams;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit extends MGListener {

	public PlayerQuit(GameMainClass pl) {
		super(pl);
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		event.setQuitMessage(null);
		if (GameState.isState(GameState.IN_LOBBY)) {
			// The leaving player is still listed as online while this event runs, hence the minus
			// one. With 9 online the count is 8 and the game can start; with 8 it cannot.
			Game.setCanStart(Bukkit.getOnlinePlayers().size() - 1 >= 8);
		}
		
		Player player = event.getPlayer();

        // Team removal is the same in both branches, so a leaver is always taken off the team
        // lists. Only the winner check depends on the game having started.
        if (!Game.hasStarted()) {
            if (Teams.isInTeam(player)) {
                Teams.removeFromRed(player);
            }

            if (Teams.isInBlueTeam(player)) {
                Teams.removeFromBlue(player);
            }
        }

		if (Game.hasStarted()) {
			if (Teams.isInTeam(player)) {
				Teams.removeFromRed(player);
			}

			if (Teams.isInBlueTeam(player)) {
				Teams.removeFromBlue(player);
			}

			if (Teams.getBlueTeam().isEmpty()) {
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "-------------------");
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "|" + ChatColor.RED + "Red" + ChatColor.GOLD + " has won the game!" + ChatColor.DARK_PURPLE + "|");
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "-------------------");
				Game.stop();
			}

			if (Teams.getRedTeam().isEmpty()) {
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "--------------------");
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "|" + ChatColor.BLUE + "Blue" + ChatColor.GOLD + " has won the game!" + ChatColor.DARK_PURPLE + "|");
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "--------------------");
				Game.stop();
			}
		}
	}
}
