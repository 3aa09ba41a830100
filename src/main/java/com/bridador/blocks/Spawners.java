/*
 * Turns special blocks into mob spawners that players buy. Left-clicking one of five block types
 * prints that spawner's name and price. A main-hand right-click checks the player's funds,
 * replaces the block with a spawner of the matching mob, charges the player and spawns a firework.
 * Four tiers are paid in coins held on the GamePlayer record, and the balance is mirrored onto a
 * named item in hotbar slot 8. The coal tier is paid with 10 coal items from the inventory
 * instead.
 */
package com.bridador.blocks;

import com.bridador.GamePlayer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Spawners implements Listener{
	
	/**
	 * Runs on every interact event. The left-click branch only informs and the right-click branch
	 * performs the purchase; both pick the tier from the clicked block's current type.
	 */
	@EventHandler
	public void onPlayerSpawnerUnlock(PlayerInteractEvent event) {
		
		Player player = event.getPlayer();
		
		
		// Block actions always carry a clicked block, so the block is only read inside this action
		// check.
		if(event.getAction() == Action.LEFT_CLICK_BLOCK) {
		Block block = event.getClickedBlock();
			// The prices printed here match the thresholds charged in the right-click branch: coal
			// 10 items, quartz 15, gold 25, diamond 100 and emerald 250 coins.
			if(block.getType() == Material.COAL_BLOCK) {
				player.getWorld().playSound(player.getLocation(), Sound.BLOCK_WOODEN_TRAPDOOR_CLOSE, 1f, 1f);
				player.sendMessage(" ");
				player.sendMessage(ChatColor.GRAY + "Zombie Spawner");
				player.sendMessage(ChatColor.YELLOW + "----------------");
				player.sendMessage("Price: " + ChatColor.GREEN + "10 coal");
				player.sendMessage(" ");
			}
			if(block.getType() == Material.QUARTZ_BLOCK) {
				player.getWorld().playSound(player.getLocation(), Sound.BLOCK_WOODEN_TRAPDOOR_CLOSE, 1f, 1f);
				player.sendMessage(" ");
				player.sendMessage(ChatColor.WHITE + "Spider Spawner");
				player.sendMessage(ChatColor.YELLOW + "----------------");
				player.sendMessage("Price: " + ChatColor.GREEN + "15 coins");
				player.sendMessage(" ");
			}
			if(block.getType() == Material.GOLD_BLOCK) {
				player.getWorld().playSound(player.getLocation(), Sound.BLOCK_WOODEN_TRAPDOOR_CLOSE, 1f, 1f);
				player.sendMessage(" ");
				player.sendMessage(ChatColor.GOLD + "Cave Spider Spawner");
				player.sendMessage(ChatColor.YELLOW + "----------------");
				player.sendMessage("Price: " + ChatColor.GREEN + "25 coins");
				player.sendMessage(" ");
			}
			if(block.getType() == Material.DIAMOND_BLOCK) {
				player.getWorld().playSound(player.getLocation(), Sound.BLOCK_WOODEN_TRAPDOOR_CLOSE, 1f, 1f);
				player.sendMessage(ChatColor.AQUA + "Skeleton Spawner");
				player.sendMessage(ChatColor.YELLOW + "----------------");
				player.sendMessage("Price: " + ChatColor.GREEN + "100 coins");
			}
			if(block.getType() == Material.EMERALD_BLOCK) {
				player.getWorld().playSound(player.getLocation(), Sound.BLOCK_WOODEN_TRAPDOOR_CLOSE, 1f, 1f);
				player.sendMessage(" ");
				player.sendMessage(ChatColor.GREEN + "Witch Spawner");
				player.sendMessage(ChatColor.YELLOW + "----------------");
				player.sendMessage("Price: " + ChatColor.GREEN + "250 coins");
				player.sendMessage(" ");
			}
		}
		
		
		
		
		
		
		
		
		
		// Fetched before the action check but only read inside the right-click branch, where a
		// clicked block is present.
		Block block = event.getClickedBlock();
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// Interact events fire once per hand, so limiting this to the main hand keeps one
			// right-click from buying twice.
			if(event.getHand() == (EquipmentSlot.HAND)) {
				
				
				
				// The tier checks are separate ifs, but a purchase turns the block into
				// MOB_SPAWNER, so no later check in the same event matches it again.
				if(block.getType() == Material.COAL_BLOCK) {
					// contains counts coal across all stacks, so stacks of 6 and 4 meet the
					// 10-coal price, and removeItem then takes from both.
					if(player.getInventory().contains(Material.COAL, 10)) {
						block.setType(Material.MOB_SPAWNER);
						// Re-reading the type guards the cast of the block state to
						// CreatureSpawner.
						if(block.getType().equals(Material.MOB_SPAWNER)) {
							CreatureSpawner cs = (CreatureSpawner) block.getState();
							cs.setSpawnedType(EntityType.ZOMBIE);
						}
						
						
						
						// Coal is removed only after the block has been converted. A player with
						// fewer than 10 coal goes to the refusal branch and keeps everything.
						player.getInventory().removeItem(new ItemStack(Material.COAL, 10));
						launchFirework(block, 0);
						player.sendMessage(ChatColor.GREEN + "Spawner Unlocked!");
					} else {
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1f, 1f);
						player.sendMessage(ChatColor.RED + "To unlock this " + ChatColor.GRAY + "Zombie" + ChatColor.RED  + " spawner you need " + ChatColor.GREEN + "10 coal");
					}
					
				}
				
				if(block.getType() == Material.QUARTZ_BLOCK) {
					// The balance comes from the GamePlayer record keyed by UUID. With exactly 15
					// coins the check passes and the balance drops to 0.
					if(GamePlayer.getPlayer(player.getUniqueId()).coins >= 15) {
						block.setType(Material.MOB_SPAWNER);
						if(block.getType().equals(Material.MOB_SPAWNER)) {
							CreatureSpawner cs = (CreatureSpawner) block.getState();
							cs.setSpawnedType(EntityType.SPIDER);
						}
					
					// Deducts through the helper so the hotbar coin display is refreshed in the
					// same step.
					takeCoins(player, 15);
					launchFirework(block, 0);
					player.sendMessage(ChatColor.GREEN + "Spawner Unlocked!");
					
					} else {
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1f, 1f);
						player.sendMessage(ChatColor.RED + "To unlock this " + ChatColor.WHITE + "Spider" + ChatColor.RED  + " spawner you need " + ChatColor.GREEN + "15 coins");
					}
				
				}
				
				
				
				
				if(block.getType() == Material.GOLD_BLOCK) {
					if(GamePlayer.getPlayer(player.getUniqueId()).coins >= 25) {
						block.setType(Material.MOB_SPAWNER);
						if(block.getType().equals(Material.MOB_SPAWNER)) {
							CreatureSpawner cs = (CreatureSpawner) block.getState();
							cs.setSpawnedType(EntityType.CAVE_SPIDER);
						}
					
					takeCoins(player, 25);
					launchFirework(block, 0);
					player.sendMessage(ChatColor.GREEN + "Spawner Unlocked!");
					
					} else {
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1f, 1f);
						player.sendMessage(ChatColor.RED + "To unlock this " + ChatColor.GOLD + "Cave Spider" + ChatColor.RED  + " spawner you need " + ChatColor.GREEN + "25 coins");
					}
				
				}
				
				
				if(block.getType() == Material.DIAMOND_BLOCK) {
					if(GamePlayer.getPlayer(player.getUniqueId()).coins >= 100) {
						block.setType(Material.MOB_SPAWNER);
						if(block.getType().equals(Material.MOB_SPAWNER)) {
							CreatureSpawner cs = (CreatureSpawner) block.getState();
							cs.setSpawnedType(EntityType.SKELETON);
						}
					
					takeCoins(player, 100);
					launchFirework(block, 0);
					player.sendMessage(ChatColor.GREEN + "Spawner Unlocked!");
					
					} else {
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1f, 1f);
						player.sendMessage(ChatColor.RED + "To unlock this " + ChatColor.AQUA + "Skeleton" + ChatColor.RED  + " spawner you need " + ChatColor.GREEN + "100 coins");
					}
				
				}
				
				
				
				if(block.getType() == Material.EMERALD_BLOCK) {
					if(GamePlayer.getPlayer(player.getUniqueId()).coins >= 250) {
						block.setType(Material.MOB_SPAWNER);
						if(block.getType().equals(Material.MOB_SPAWNER)) {
							CreatureSpawner cs = (CreatureSpawner) block.getState();
							cs.setSpawnedType(EntityType.WITCH);
						}
					
					takeCoins(player, 250);
					launchFirework(block, 0);
					player.sendMessage(ChatColor.GREEN + "Spawner Unlocked!");
					
					} else {
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1f, 1f);
						player.sendMessage(ChatColor.RED + "To unlock this " + ChatColor.GREEN + "Witch" + ChatColor.RED  + " spawner you need " + ChatColor.GREEN + "250 coins");
					}
				
				}
				
				
				
				
				
				
				
			}
		}
	}
	
	/**
	 * Charges the GamePlayer, then rebuilds hotbar slot 8 as a DOUBLE_PLANT item named with the
	 * new balance. For example, 40 coins minus 25 leaves an item reading Coins: 25.
	 */
	private void takeCoins(Player p, int amount) {
		GamePlayer player = GamePlayer.getPlayer(p.getUniqueId());
		player.takeCoins(amount);
		ItemStack coins = itemName(new ItemStack(Material.DOUBLE_PLANT), ChatColor.GOLD + "Coins: " + ChatColor.GREEN + player.coins);
		p.getInventory().setItem(8, coins);
		
	}
	
	/**
	 * Sets the display name through the item's meta and returns the same stack, so a caller can
	 * build and name an item in one expression.
	 */
	private ItemStack itemName(ItemStack item, String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Spawns a firework at the block. Every caller passes speed 0, which multiplies the direction
	 * vector to zero, so the rocket gets no extra push.
	 */
	private void launchFirework(Block b, int speed) {
        Firework fw = b.getWorld().spawn(b.getLocation(), Firework.class);
        fw.setVelocity(b.getLocation().getDirection().multiply(speed));
    }

}
