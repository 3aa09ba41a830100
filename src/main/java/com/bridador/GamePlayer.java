/*
 * Per-player coin balances keyed by UUID, created on first lookup by getPlayer and kept in a
 * static map.
 */
package com.bridador;

import java.util.HashMap;
import java.util.UUID;

public class GamePlayer {
	
	

	private static HashMap<UUID, GamePlayer> players = new HashMap<UUID, GamePlayer>();
	
	public final UUID uuid;
	public int coins = 0;
	
	private GamePlayer(UUID uuid) {
		this.uuid = uuid;
	}
	
	public void addCoins(int moreCoins) {
		this.coins += moreCoins;
	}
	
	public void takeCoins(int lessCoins) {
		// No lower bound: taking 5 from a balance of 3 leaves -2.
		this.coins -= lessCoins;
	}
	
	public static GamePlayer getPlayer(UUID uuid) {
		GamePlayer player = players.get(uuid);
		if(player == null) {
			player = new GamePlayer(uuid);
			players.put(uuid, player);
		}
		return player;
	}
}
