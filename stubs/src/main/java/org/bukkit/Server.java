// Stand-in for the Bukkit 1.11 host: the server as the plugin sees it.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	Collection<? extends Player> getOnlinePlayers();

	int broadcastMessage(String message);

	Player getPlayerExact(String name);

	World getWorld(String name);

	Inventory createInventory(InventoryHolder owner, int size, String title);

	ItemFactory getItemFactory();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();
}
