// Stand-in for the Bukkit 1.11 host: a player's game mode.
package org.bukkit;

public enum GameMode {
	/**
	 * Bukkit also has ADVENTURE, which is missing here.
	 */
	CREATIVE, SURVIVAL, SPECTATOR
}
