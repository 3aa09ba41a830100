// Stand-in for the Bukkit 1.11 host: whoever sends a command, a player or the console.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
