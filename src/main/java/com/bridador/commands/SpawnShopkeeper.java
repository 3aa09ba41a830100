/*
 * Spawns an enderman at the player's location and shows the custom name given at construction; the
 * public constructor picks a blue Shopkeeper name, and subclasses pass their own.
 */
package com.bridador.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class SpawnShopkeeper implements CommandExecutor {

	private final String name;

	public SpawnShopkeeper() {
		this(ChatColor.BLUE + "Shopkeeper");
	}

	// The enderman's name is what VillagerTrade opens its menu for.
	protected SpawnShopkeeper(String name) {
		this.name = name;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			Entity keeper = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDERMAN);
			keeper.setCustomName(name);
			keeper.setCustomNameVisible(true);
			return true;
		}
		// Non-player senders such as the console get this refusal, and returning false makes
		// Bukkit also show the command's usage.
		sender.sendMessage(ChatColor.RED + "You can't use this command!");
		return false;
	}
}
