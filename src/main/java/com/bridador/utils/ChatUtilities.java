/*
 * Passes a message straight to Bukkit's server-wide broadcast.
 */
package com.bridador.utils;

import org.bukkit.Bukkit;

public class ChatUtilities {

	public static void broadcast(String msg) {
		Bukkit.broadcastMessage(msg);
	}
}
