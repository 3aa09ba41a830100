/*
 * Same spawning command, naming the enderman Goldkeeper in gold instead.
 */
package com.bridador.commands;

import org.bukkit.ChatColor;

public class SpawnGoldkeeper extends SpawnShopkeeper {

	public SpawnGoldkeeper() {
		super(ChatColor.GOLD + "Goldkeeper");
	}
}
