// Stand-in for the Bukkit 1.11 host: a player on the server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {

	void setBedSpawnLocation(Location location, boolean force);

	void setLevel(int level);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void kickPlayer(String message);
}
