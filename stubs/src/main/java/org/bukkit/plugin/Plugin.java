// Stand-in for the Bukkit 1.11 host: a plugin the server loads.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {

	Server getServer();

	void onEnable();

	void onDisable();
}
