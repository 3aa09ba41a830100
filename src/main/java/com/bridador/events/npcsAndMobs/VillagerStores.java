/*
 * Runs chest-style shop menus driven entirely by inventory clicks. A single handler first cancels
 * any click made while one of the shop titles is the top inventory. It then acts on the clicked
 * inventory's title. A menu titled "Shop" builds and opens a category menu, the category menus
 * sell goods for coins or diamonds, and "Ore Exchanger" turns ores into coins. Coin balances live
 * on GamePlayer objects looked up by the player's UUID; takeCoins and giveCoins change them and
 * rewrite a coin display item in hotbar slot 8. Each purchase branch checks for room first, then
 * for funds, and only then charges and hands over a new stack, with a sound for each outcome.
 */
package com.bridador.events.npcsAndMobs;

import static org.bukkit.Material.*;

import com.bridador.GamePlayer;
import com.bridador.utils.ItemParser;

import java.lang.reflect.Field;

import net.minecraft.server.v1_11_R1.Item;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * As a Listener the class holds no fields, so each menu is rebuilt from scratch whenever it is
 * opened. Prices exist only as literals: once in the menu labels and once in the matching purchase
 * branch, and the two must be edited together.
 */
public class VillagerStores implements Listener {

	/**
	 * Handles every inventory click in two stages. The first stage decides cancellation from the
	 * view's top inventory. The second acts on the inventory actually clicked, so a click in the
	 * player's own inventory below a shop is cancelled but buys nothing, because that inventory's
	 * title matches no branch. Title branches are tested one after another; a branch ends the
	 * handler with return once it reaches an outcome, and unmatched titles simply fall through.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler 
	public void OnInventoryClick(InventoryClickEvent event) {
		
		// Null when the click lands outside any inventory; this is checked before any title
		// comparison below.
		Inventory inv = event.getClickedInventory();
		// Branches only read this stack's type or display name to learn what was picked; purchases
		// always hand out newly built stacks, never this one.
		ItemStack item = event.getCurrentItem();
		
		// Keying cancellation on the top inventory means it also covers clicks and shift-clicks in
		// the player's own inventory while a shop menu is open, so nothing can be moved into or
		// out of the menu.
		if(event.getView().getTopInventory() != null) {
			// These literals use the section-sign codes that ChatColor produces, so "§9Shop"
			// equals ChatColor.BLUE + "Shop" as compared further down; a renamed or recoloured
			// menu has to be changed here as well as where it is built and handled.
			String t = event.getView().getTopInventory().getTitle();
			if(t.equals("§9Boss Spawners") || t.equals("§9Shop") || t.equals("§2Food")
					|| t.equals("§9Magic") || t.equals("§9Weapons") || t.equals("§9Helmets")
					|| t.equals("§9Chestplates") || t.equals("§9Leggings") || t.equals("§9Boots")
					|| t.equals("§9Ore Exchanger") || t.equals("§6Trade Diamonds For Coins") 
					|| t.equals("§6Trade Coal For Coins") || t.equals("§6Trade Iron For Coins") 
					|| t.equals("§6Trade Gold For Coins"))
			{
				// Cancelling happens before any buying logic, so a purchase hands the player a
				// fresh stack while the clicked menu item stays in place.
				event.setCancelled(true);
			}
		}
		
		
		// The cast below needs a Player; other clickers get no shop behaviour, though their click
		// may already have been cancelled above.
		if(event.getWhoClicked() instanceof Player)
		{
			if(inv != null)
			{
				// The player is used for sounds, messages, inventory changes and, through its
				// UUID, the GamePlayer that holds the coin balance.
				Player player = (Player) event.getWhoClicked();
				
				// Ye old trader
				if(inv.getTitle().equals(ChatColor.BLUE + "Shop")) 
				{			
					// Item Boss Spawner
					if(item.getType() == Material.TOTEM)
					{
						// A 27-slot menu is three rows of nine. Slots 0-8 and 18-26 are filler
						// panes, 9 and 10 hold the goods with their diamond price as display name,
						// and 11-17 are "Closed" panes. The title must match the Boss Spawners
						// branch, which buys by item type, so clicks on panes there only produce
						// the break sound.
						Inventory totemInv = Bukkit.createInventory(null, 27, ChatColor.BLUE + "Boss Spawners");												
						
						// Filler panes get a single space as their name; every pane in any menu is
						// caught by the STAINED_GLASS_PANE guard of the matching branch.
						for (int i = 0; i <= 8; i++)
						{
							totemInv.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
						
						// The label is display text only; the purchase branch checks for 1 diamond
						// on its own, so a price change has to touch both places.
						totemInv.setItem(9, ItemParser.parse(PUMPKIN, (byte) 0, 1, ChatColor.AQUA + "1 Diamond"));
						// The purchase branch matches any SKULL_ITEM click by type and gives back
						// a skull built with the same data byte 1 but a different display name.
						totemInv.setItem(10, ItemParser.parse(SKULL_ITEM, (byte)1, 1, ChatColor.AQUA + "3 Diamonds"));
						
						for (int i = 11; i <= 17; i++)
						{
							totemInv.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 14, 1, ChatColor.RED + "Closed"));
						}
						for (int i = 18; i <= 26; i++)
						{
							totemInv.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
												
						// Opening the category menu replaces the Shop view. The handler then keeps
						// going through the later checks, but none of the later title comparisons
						// match a "Shop" inventory except the pane guard, which a totem does not
						// trigger.
						player.openInventory(totemInv);
					}
				
					
					// Item Boots
					if(item.getType() == Material.DIAMOND_BOOTS)
					{
						// Boots menu: five tiers in slots 9-13 priced 1, 3, 5, 7 and 10 coins,
						// closed panes in 14-17. For example, the "7 coins" label on IRON_BOOTS
						// has to agree with the 7 charged in the Boots purchase branch.
						Inventory inv_boots = Bukkit.createInventory(null, 27, ChatColor.BLUE + "Boots");												
						
						for (int i = 0; i <= 8; i++)
						{
							inv_boots.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
						
						inv_boots.setItem(9, ItemParser.parse(LEATHER_BOOTS, (byte) 0, 1, ChatColor.GOLD + "1 coin"));
						inv_boots.setItem(10, ItemParser.parse(GOLD_BOOTS, (byte) 0, 1, ChatColor.GOLD + "3 coins"));		
						inv_boots.setItem(11, ItemParser.parse(CHAINMAIL_BOOTS, (byte) 0, 1, ChatColor.GOLD + "5 coins"));		
						inv_boots.setItem(12, ItemParser.parse(IRON_BOOTS, (byte) 0, 1, ChatColor.GOLD + "7 coins"));		
						inv_boots.setItem(13, ItemParser.parse(DIAMOND_BOOTS, (byte) 0, 1, ChatColor.GOLD + "10 coins"));		


						// The closed range starts right after the last good, so adding a sixth
						// tier means shrinking this loop to start at 15.
						for (int i = 14; i <= 17; i++)
						{
							inv_boots.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 14, 1, ChatColor.RED + "Closed"));
						}
						for (int i = 18; i <= 26; i++)
						{
							inv_boots.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
						player.openInventory(inv_boots);
					}	
					// Item Leggings
					if(item.getType() == Material.DIAMOND_LEGGINGS)
					{
						// Leggings menu with the same three-row layout, priced 2, 4, 7, 10 and 15
						// coins from leather up to diamond.
						Inventory inv_legs = Bukkit.createInventory(null, 27, ChatColor.BLUE + "Leggings");												
						
						for (int i = 0; i <= 8; i++)
						{
							inv_legs.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
						
						inv_legs.setItem(9, ItemParser.parse(LEATHER_LEGGINGS, (byte) 0, 1, ChatColor.GOLD + "2 coins"));
						inv_legs.setItem(10, ItemParser.parse(GOLD_LEGGINGS, (byte) 0, 1, ChatColor.GOLD + "4 coins"));		
						inv_legs.setItem(11, ItemParser.parse(CHAINMAIL_LEGGINGS, (byte) 0, 1, ChatColor.GOLD + "7 coins"));		
						inv_legs.setItem(12, ItemParser.parse(IRON_LEGGINGS, (byte) 0, 1, ChatColor.GOLD + "10 coins"));		
						inv_legs.setItem(13, ItemParser.parse(DIAMOND_LEGGINGS, (byte) 0, 1, ChatColor.GOLD + "15 coins"));		


						for (int i = 14; i <= 17; i++)
						{
							inv_legs.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 14, 1, ChatColor.RED + "Closed"));
						}
						for (int i = 18; i <= 26; i++)
						{
							inv_legs.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
						player.openInventory(inv_legs);
					}	
					
					// Item Chestplate
					if(item.getType() == Material.DIAMOND_CHESTPLATE)
					{
						// Chestplates menu with the same layout, priced 3, 6, 10, 15 and 20 coins.
						Inventory inv_chest = Bukkit.createInventory(null, 27, ChatColor.BLUE + "Chestplates");												
						
						for (int i = 0; i <= 8; i++)
						{
							inv_chest.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
						
						inv_chest.setItem(9, ItemParser.parse(LEATHER_CHESTPLATE, (byte) 0, 1, ChatColor.GOLD + "3 coins"));
						inv_chest.setItem(10, ItemParser.parse(GOLD_CHESTPLATE, (byte) 0, 1, ChatColor.GOLD + "6 coins"));		
						inv_chest.setItem(11, ItemParser.parse(CHAINMAIL_CHESTPLATE, (byte) 0, 1, ChatColor.GOLD + "10 coins"));	
						inv_chest.setItem(12, ItemParser.parse(IRON_CHESTPLATE, (byte) 0, 1, ChatColor.GOLD + "15 coins"));		
						inv_chest.setItem(13, ItemParser.parse(DIAMOND_CHESTPLATE, (byte) 0, 1, ChatColor.GOLD + "20 coins"));		


						for (int i = 14; i <= 17; i++)
						{
							inv_chest.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 14, 1, ChatColor.RED + "Closed"));
						}
						for (int i = 18; i <= 26; i++)
						{
							inv_chest.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
						player.openInventory(inv_chest);
					}	
					
					// Item Helmet
					if(item.getType() == Material.DIAMOND_HELMET)
					{
						// Helmets menu with the same layout and the same price steps as boots: 1,
						// 3, 5, 7 and 10 coins.
						Inventory inv_helmet = Bukkit.createInventory(null, 27, ChatColor.BLUE + "Helmets");												
						
						for (int i = 0; i <= 8; i++)
						{
							inv_helmet.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
						
						inv_helmet.setItem(9, ItemParser.parse(LEATHER_HELMET, (byte) 0, 1, ChatColor.GOLD + "1 coin"));
						inv_helmet.setItem(10, ItemParser.parse(GOLD_HELMET, (byte) 0, 1, ChatColor.GOLD + "3 coins"));		
						inv_helmet.setItem(11, ItemParser.parse(CHAINMAIL_HELMET, (byte) 0, 1, ChatColor.GOLD + "5 coins"));		
						inv_helmet.setItem(12, ItemParser.parse(IRON_HELMET, (byte) 0, 1, ChatColor.GOLD + "7 coins"));		
						inv_helmet.setItem(13, ItemParser.parse(DIAMOND_HELMET, (byte) 0, 1, ChatColor.GOLD + "10 coins"));		


						for (int i = 14; i <= 17; i++)
						{
							inv_helmet.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 14, 1, ChatColor.RED + "Closed"));
						}
						for (int i = 18; i <= 26; i++)
						{
							inv_helmet.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
						
						player.openInventory(inv_helmet);
					}
					
					// Item Sword
					if(item.getType() == Material.DIAMOND_SWORD)
					{
						// 45 slots give five rows. Row 0 is filler; row 1 has swords, bow and
						// shield in 9-14 and closed panes in 15-17; row 2 is filler; row 3 has
						// axes in 27-30, arrows in 31 and closed panes in 32-35; row 4 is filler.
						// DIAMOND_SWORD opens this menu when clicked in "Shop" but buys one when
						// clicked here, because the action depends on the title, not the material.
						Inventory inv_weapons = Bukkit.createInventory(null, 45, ChatColor.BLUE + "Weapons");												
						
						for (int i = 0; i <= 8; i++)
						{
							inv_weapons.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
						
						inv_weapons.setItem(9, ItemParser.parse(WOOD_SWORD, (byte) 0, 1, ChatColor.GOLD + "1 coin"));		
						inv_weapons.setItem(10, ItemParser.parse(STONE_SWORD, (byte) 0, 1, ChatColor.GOLD + "5 coins"));		
						inv_weapons.setItem(11, ItemParser.parse(IRON_SWORD, (byte) 0, 1, ChatColor.GOLD + "15 coins"));
						inv_weapons.setItem(12, ItemParser.parse(DIAMOND_SWORD, (byte) 0, 1, ChatColor.GOLD + "25 coins"));
						inv_weapons.setItem(13, ItemParser.parse(BOW, (byte) 0, 1, ChatColor.GOLD + "20 coins"));
						inv_weapons.setItem(14, ItemParser.parse(SHIELD, (byte) 0, 1, ChatColor.GOLD + "30 coins"));


						for (int i = 15; i <= 17; i++)
						{
							inv_weapons.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 14, 1, ChatColor.RED + "Closed"));
						}
						for (int i = 18; i <= 26; i++)
						{
							inv_weapons.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
						
						/* Axes */
						inv_weapons.setItem(27, ItemParser.parse(WOOD_AXE, (byte) 0, 1, ChatColor.GOLD + "2 coins"));		
						inv_weapons.setItem(28, ItemParser.parse(STONE_AXE, (byte) 0, 1, ChatColor.GOLD + "8 coins"));		
						inv_weapons.setItem(29, ItemParser.parse(IRON_AXE, (byte) 0, 1, ChatColor.GOLD + "15 coins"));
						inv_weapons.setItem(30, ItemParser.parse(DIAMOND_AXE, (byte) 0, 1, ChatColor.GOLD + "30 coins"));
						
						// Shown as a stack of 5 labelled "1 coin"; the Weapons branch sells
						// exactly 5 arrows per coin and needs room for all 5 at once.
						inv_weapons.setItem(31, ItemParser.parse(ARROW, (byte) 0, 5, ChatColor.GOLD + "1 coin"));
						
						for (int i = 32; i <= 35; i++)
						{
							inv_weapons.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 14, 1, ChatColor.RED + "Closed"));
						}
						
						for (int i = 36; i <= 44; i++)
						{
							inv_weapons.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 11, 1, " "));
						}
						
						player.openInventory(inv_weapons);
					}
					

					// Item Magic
					if(item.getType() == Material.POTION)
					{
						// The Magic layout is aligned by column: for n in 0-5, slot n holds a book
						// describing the spell, slot n+9 the snowball that is clicked to buy it,
						// and slot n+18 a name tag showing its price. For example, Grenade has its
						// book at 3, its snowball at 12 and its "50 coins" tag at 21, and the
						// Grenade purchase branch charges 50.
						Inventory inv_magic = Bukkit.createInventory(null, 27, ChatColor.BLUE + "Magic");												
						
						// Slots 6-8 don't overlap the spell books in 0-5, so the order in which
						// the two groups are written doesn't matter.
						for (int i = 6; i <= 8; i++)
						{
							inv_magic.setItem(i, ItemParser.parse(BOOK, (byte) 0, 1, ChatColor.ITALIC + "Unavailable"));
						}

						inv_magic.setItem(0, ItemParser.parse(BOOK, (byte) 0, 1, "Meteor Shower", ChatColor.YELLOW + "Meteors fall from the sky"));
						inv_magic.setItem(1, ItemParser.parse(BOOK, (byte) 0, 1, "Fire Pit", ChatColor.YELLOW + "Lights up the ground on fire"));
						inv_magic.setItem(2, ItemParser.parse(BOOK, (byte) 0, 1, "Zombie Bomb", ChatColor.YELLOW + "Spawns 5 zombies"));
						inv_magic.setItem(3, ItemParser.parse(BOOK, (byte) 0, 1, "Grenade", ChatColor.YELLOW + "Boom"));
						inv_magic.setItem(4, ItemParser.parse(BOOK, (byte) 0, 1, "Creeper Bomb", ChatColor.YELLOW + "Spawns 5 creepers"));
						inv_magic.setItem(5, ItemParser.parse(BOOK, (byte) 0, 1, "Zeus Strike", ChatColor.YELLOW + "Strikes a lightning"));								
					
						// Every spell is a SNOW_BALL, so the purchase branch can tell them apart
						// only by display name, and the colour code is part of that string.
						// ChatColor.GOLD + "Meteor Shower" matches only when the colour is GOLD as
						// well, so the colour here and in the branch must stay identical.
						inv_magic.setItem(9, ItemParser.parse(SNOW_BALL, (byte) 0, 1, ChatColor.GOLD + "Meteor Shower"));
						inv_magic.setItem(10, ItemParser.parse(SNOW_BALL, (byte) 0, 1, ChatColor.YELLOW + "Fire Pit"));
						inv_magic.setItem(11, ItemParser.parse(SNOW_BALL, (byte) 0, 1, ChatColor.DARK_GREEN + "Zombie Bomb"));
						inv_magic.setItem(12, ItemParser.parse(SNOW_BALL, (byte) 0, 1, ChatColor.GRAY + "Grenade"));
						inv_magic.setItem(13, ItemParser.parse(SNOW_BALL, (byte) 0, 1, ChatColor.GREEN + "Creeper Bomb"));
						inv_magic.setItem(14, ItemParser.parse(SNOW_BALL, (byte) 0, 1, ChatColor.DARK_BLUE + "Zeus Strike"));								

						
						// Price tags are NAME_TAG items, which the Magic branch rejects with the
						// break sound before any name matching, so clicking a price buys nothing.
						inv_magic.setItem(18, ItemParser.parse(NAME_TAG, (byte) 0, 1, ChatColor.GOLD + "15 coins"));		
						inv_magic.setItem(19, ItemParser.parse(NAME_TAG, (byte) 0, 1, ChatColor.GOLD + "25 coins"));		
						inv_magic.setItem(20, ItemParser.parse(NAME_TAG, (byte) 0, 1, ChatColor.GOLD + "10 coins"));
						inv_magic.setItem(21, ItemParser.parse(NAME_TAG, (byte) 0, 1, ChatColor.GOLD + "50 coins"));
						inv_magic.setItem(22, ItemParser.parse(NAME_TAG, (byte) 0, 1, ChatColor.GOLD + "30 coins"));
						inv_magic.setItem(23, ItemParser.parse(NAME_TAG, (byte) 0, 1, ChatColor.AQUA + "300 coins"));								
						
						// Closed panes fill the three snowball-row slots without a spell, and
						// slots 24-26 get "Unavailable" tags, so every slot in the 27 is occupied.
						for (int i = 15; i <= 17; i++)
						{
							inv_magic.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 14, 1, ChatColor.RED + "Closed"));
						}
						
						for (int i = 24; i <= 26; i++)
						{
							inv_magic.setItem(i, ItemParser.parse(NAME_TAG, (byte) 0, 1, "Unavailable"));
						}
						
						player.openInventory(inv_magic);
					}
					
					
					// Item Grilled Pork
					if(item.getType() == Material.GRILLED_PORK)
					{
						// Food is the only menu titled in DARK_GREEN; the Food purchase branch and
						// the cancel list ("§2Food") use the same colour. Its filler panes use
						// data byte 13, where the other menus use 11.
						Inventory inv_food = Bukkit.createInventory(null, 27, ChatColor.DARK_GREEN + "Food");												
						
						for (int i = 0; i <= 8; i++)
						{
							inv_food.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 13, 1, " "));
						}
						
						// Food prices run 1, 1, 2, 3 and 4 coins for slots 9-13, matching the
						// charges in the Food purchase branch.
						inv_food.setItem(9, ItemParser.parse(COOKIE, (byte) 0, 2, ChatColor.GOLD + "1 coin"));
						inv_food.setItem(10, ItemParser.parse(CARROT_ITEM, (byte) 0, 1, ChatColor.GOLD + "1 coin"));		
						inv_food.setItem(11, ItemParser.parse(BREAD, (byte) 0, 1, ChatColor.GOLD + "2 coins"));
						inv_food.setItem(12, ItemParser.parse(GRILLED_PORK, (byte) 0, 1, ChatColor.GOLD + "3 coins"));
						inv_food.setItem(13, ItemParser.parse(COOKED_BEEF, (byte) 0, 1, ChatColor.GOLD + "4 coins"));

						for (int i = 14; i <= 17; i++)
						{
							inv_food.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 14, 1, ChatColor.RED + "Closed"));
						}
						for (int i = 18; i <= 26; i++)
						{
							inv_food.setItem(i, ItemParser.parse(STAINED_GLASS_PANE, (byte) 13, 1, " "));
						}
						
						player.openInventory(inv_food);
					}
				}
				
				
				// Ye old trader
				if(inv.getTitle().equals(ChatColor.BLUE + "Shop")) {
					// Category items in "Shop" were handled above; this second check on the same
					// title only answers filler panes with the break sound and ends the handler.
					if(item.getType() == Material.STAINED_GLASS_PANE)
					{
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARMORSTAND_BREAK, 1f, 1f);
						return;
					}
				}	
				
				// Trader food
				if(inv.getTitle().equals(ChatColor.DARK_GREEN + "Food"))
				{
					// Pane and name-tag clicks end here with the break sound before any item type
					// is compared.
					if(item.getType() == Material.STAINED_GLASS_PANE || item.getType() == Material.NAME_TAG)
					{
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARMORSTAND_BREAK, 1f, 1f);
						return;
					}
					
					
					// Stackable goods use a different room test from the equipment branches. The
					// loop accepts an empty storage slot or an existing cookie stack below 64,
					// since addItem can merge into such a stack. Example: no empty slot but a
					// stack of 63 cookies matches, 1 coin is charged and the stack becomes 64;
					// with only a full 64 stack the loop ends and the full message is sent. Funds
					// are checked only after a slot is found, so a full inventory reports full
					// even with no coins.
					if(item.getType() == Material.COOKIE)
					{
						// getStorageContents covers the main storage slots only, so armour and
						// off-hand slots never count as room.
						for (ItemStack is : player.getInventory().getStorageContents())
						{
							if (is == null || (is.getType().equals(Material.COOKIE) && is.getAmount() < 64)) 
							{
								// The balance is read from the public coins field of the
								// GamePlayer found by UUID; takeCoins is reached only when that
								// balance covers the price.
								if(GamePlayer.getPlayer(player.getUniqueId()).coins >= 1)
								{
									takeCoins(player, 1);
									player.getInventory().addItem(new ItemStack(Material.COOKIE));	
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
									return;
								}
								else
								{
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
									return;
								}
							}	
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					// Same loop as cookies for a single carrot at 1 coin; a partial carrot stack
					// below 64 counts as room.
					if(item.getType() == Material.CARROT_ITEM)
					{
						for (ItemStack is : player.getInventory().getStorageContents())
						{
							if (is == null || (is.getType().equals(Material.CARROT_ITEM) && is.getAmount() < 64)) 
							{
								if(GamePlayer.getPlayer(player.getUniqueId()).coins >= 1)
								{
									takeCoins(player, 1);
									player.getInventory().addItem(new ItemStack(Material.CARROT_ITEM));	
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
									return;
								}
								else
								{
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
									return;
								}
							}	
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Same pattern for bread at 2 coins: with a balance of 1 the first usable slot
					// leads to the hurt sound and nothing is charged.
					if(item.getType() == Material.BREAD)
					{
						for (ItemStack is : player.getInventory().getStorageContents())
						{
							if (is == null || (is.getType().equals(Material.BREAD) && is.getAmount() < 64)) 
							{
								if(GamePlayer.getPlayer(player.getUniqueId()).coins >= 2)
								{
									takeCoins(player, 2);
									player.getInventory().addItem(new ItemStack(Material.BREAD));	
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
									return;
								}
								else
								{
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
									return;
								}
							}	
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Same pattern for grilled pork at 3 coins; this material also opens the Food
					// menu from "Shop", but here the Food title selects buying.
					if(item.getType() == Material.GRILLED_PORK)
					{
						for (ItemStack is : player.getInventory().getStorageContents())
						{
							if (is == null || (is.getType().equals(Material.GRILLED_PORK) && is.getAmount() < 64)) 
							{
								if(GamePlayer.getPlayer(player.getUniqueId()).coins >= 3)
								{
									takeCoins(player, 3);
									player.getInventory().addItem(new ItemStack(Material.GRILLED_PORK));	
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
									return;
								}
								else
								{
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
									return;
								}
							}	
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Same pattern for cooked beef at 4 coins, the highest food price; for
					// example, a balance of 9 leaves 5 after one purchase.
					if(item.getType() == Material.COOKED_BEEF)
					{
						for (ItemStack is : player.getInventory().getStorageContents())
						{
							if (is == null || (is.getType().equals(Material.COOKED_BEEF) && is.getAmount() < 64)) 
							{
								if(GamePlayer.getPlayer(player.getUniqueId()).coins >= 4)
								{
									takeCoins(player, 4);
									player.getInventory().addItem(new ItemStack(Material.COOKED_BEEF));	
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
									return;
								}
								else
								{
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
									return;
								}
							}	
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}											
				}
				
				// Sets the maximum stack size of the snowball item type to 1 through
				// setMaxStackSize, on every click that gets this far, before the Magic branch
				// hands out snowballs.
				setMaxStackSize(new ItemStack(SNOW_BALL), 1);
				
				// Trader magic
				if(inv.getTitle().equals(ChatColor.BLUE + "Magic"))
				{					
					// Rejects the non-spell items of the Magic menu (price tags, description books
					// and panes) before name matching.
					if(item.getType() == Material.STAINED_GLASS_PANE || item.getType() == Material.NAME_TAG || item.getType() == Material.BOOK)
					{
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARMORSTAND_BREAK, 1f, 1f);
						return;
					}
										
					// Names are compared only when the stack has meta and a display name; an
					// unnamed stack reaches no outcome and the handler continues to later titles.
					if(item.hasItemMeta() && item.getItemMeta().getDisplayName() != null) 
					{
						if(item.getItemMeta().getDisplayName().equals(ChatColor.DARK_GREEN + "Zombie Bomb"))
						{			
							// firstEmpty returns -1 when no storage slot is empty. Unlike the food
							// loop, a partial stack of the same snowball does not count as room,
							// which fits the stack size of 1 set above. A Zombie Bomb costs 10
							// coins.
							if(player.getInventory().firstEmpty() != -1) 
							{
								if(GamePlayer.getPlayer(player.getUniqueId()).coins >= 10)
								{
									takeCoins(player, 10);
									player.getInventory().addItem(ItemParser.parse(SNOW_BALL, (byte) 0, 1, ChatColor.DARK_GREEN + "Zombie Bomb"));
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
									return;
								}
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}
							
							player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
							player.sendMessage(ChatColor.RED + "Your Inventory is full!");
							return;
						}
						
						// Grenade, 50 coins. The negated test returns early on low funds; it
						// reaches the same outcomes as the if/else form used for the Zombie Bomb.
						if(item.getItemMeta().getDisplayName().equals(ChatColor.GRAY + "Grenade"))
						{
							if(player.getInventory().firstEmpty() != -1) 
							{								
								if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 50))
								{
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
									return;
								}

								takeCoins(player, 50);
								player.getInventory().addItem(ItemParser.parse(SNOW_BALL, (byte) 0, 1, ChatColor.GRAY + "Grenade"));
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
								return;
							}
							player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
							player.sendMessage(ChatColor.RED + "Your Inventory is full!");
							return;
						}
						
						// Creeper Bomb, 30 coins, with the same order of checks: room, then funds,
						// then charge, give and sound.
						if(item.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Creeper Bomb"))
						{
							if(player.getInventory().firstEmpty() != -1) 
							{
								if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 30))
								{
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
									return;
								}
								takeCoins(player, 30);
								player.getInventory().addItem(ItemParser.parse(SNOW_BALL, (byte) 0, 1, ChatColor.GREEN + "Creeper Bomb"));
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
								return;
							}
							player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
							player.sendMessage(ChatColor.RED + "Your Inventory is full!");
							return;
						}
						
						// Zeus Strike, 300 coins. For example, a balance of 299 gives the hurt
						// sound and returns without charging.
						if(item.getItemMeta().getDisplayName().equals(ChatColor.DARK_BLUE + "Zeus Strike"))
						{
							if(player.getInventory().firstEmpty() != -1) 
							{								
								if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 300))
								{
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
									return;
								}
								takeCoins(player, 300);
								player.getInventory().addItem(ItemParser.parse(SNOW_BALL, (byte) 0, 1, ChatColor.DARK_BLUE + "Zeus Strike"));
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
								return;
							}
							player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
							player.sendMessage(ChatColor.RED + "Your Inventory is full!");
							return;
						}
						
						// Meteor Shower, 15 coins; the handed-out snowball carries the same GOLD
						// name as the menu item, so it can be told apart from the other spells
						// later by name alone.
						if(item.getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Meteor Shower"))
						{
							if(player.getInventory().firstEmpty() != -1) 
							{								
								if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 15))
								{
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
									return;
								}
								takeCoins(player, 15);
								player.getInventory().addItem(ItemParser.parse(SNOW_BALL, (byte) 0, 1, ChatColor.GOLD + "Meteor Shower"));
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
								return;
							}
							player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
							player.sendMessage(ChatColor.RED + "Your Inventory is full!");
							return;
						}
						
						// Fire Pit, 25 coins; its name uses YELLOW, which is distinct from the
						// GOLD Meteor Shower even though both are warm colours.
						if(item.getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "Fire Pit"))
						{
							if(player.getInventory().firstEmpty() != -1) 
							{								
								if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 25))
								{
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
									return;
								}
								takeCoins(player, 25);
								player.getInventory().addItem(ItemParser.parse(SNOW_BALL, (byte) 0, 1, ChatColor.YELLOW + "Fire Pit"));
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
								return;
							}
							player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
							player.sendMessage(ChatColor.RED + "Your Inventory is full!");
							return;
						}
					}
				}
				
				// Trader weapons
				if(inv.getTitle().equals(ChatColor.BLUE + "Weapons"))
				{
					// Only panes need rejecting in Weapons; every other slot holds a good with its
					// own branch below.
					if(item.getType() == Material.STAINED_GLASS_PANE || item.getType() == Material.NAME_TAG)
					{
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARMORSTAND_BREAK, 1f, 1f);
						return;
					}
					
					// Equipment branches require one fully empty slot because these items don't
					// stack. The order is room, then funds, then takeCoins, then addItem, then the
					// success sound. Wooden sword: 1 coin.
					if(item.getType() == Material.WOOD_SWORD)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{							
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 1))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 1);
							player.getInventory().addItem(new ItemStack(Material.WOOD_SWORD));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;
							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Stone sword, 5 coins. For example, a balance of 4 gives the hurt sound and
					// returns before takeCoins.
					if(item.getType() == Material.STONE_SWORD)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 5))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 5);
							player.getInventory().addItem(new ItemStack(Material.STONE_SWORD));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Iron sword, 15 coins, the same price as the iron axe below.
					if(item.getType() == Material.IRON_SWORD)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 15))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 15);
							player.getInventory().addItem(new ItemStack(Material.IRON_SWORD));	
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Diamond sword, 25 coins; in "Shop" this material opens the Weapons menu
					// instead.
					if(item.getType() == Material.DIAMOND_SWORD)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{	
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 25))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}
							
							takeCoins(player, 25);
							player.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));	
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;
							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Bow, 20 coins; arrows are sold separately in slot 31.
					if(item.getType() == Material.BOW)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{	
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 20))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}
							
							takeCoins(player, 20);
							player.getInventory().addItem(new ItemStack(Material.BOW));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Shield, 30 coins, which ties with the diamond axe for the highest price in
					// this menu.
					if(item.getType() == Material.SHIELD)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{	
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 30))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 30);
							player.getInventory().addItem(new ItemStack(Material.SHIELD));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Axes follow the same branch shape; a wooden axe costs 2 coins.
					if(item.getType() == Material.WOOD_AXE)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{	
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 2))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 2);
							player.getInventory().addItem(new ItemStack(Material.WOOD_AXE));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Stone axe, 8 coins.
					if(item.getType() == Material.STONE_AXE)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{	
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 8))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 8);
							player.getInventory().addItem(new ItemStack(Material.STONE_AXE));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Iron axe, 15 coins.
					if(item.getType() == Material.IRON_AXE)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{	
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 15))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 15);
							player.getInventory().addItem(new ItemStack(Material.IRON_AXE));	
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Diamond axe, 30 coins.
					if(item.getType() == Material.DIAMOND_AXE)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{	
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 30))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 30);
							player.getInventory().addItem(new ItemStack(Material.DIAMOND_AXE));	
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;
							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Arrows need room for 5 at once. A slot qualifies when it is empty or holds
					// an arrow stack of at most 64 - 5 = 59. For example, a stack of 59 becomes 64
					// after the purchase, while a stack of 60 is skipped. As with food, funds are
					// checked only after a slot is found.
					if(item.getType() == Material.ARROW)
					{
						for (ItemStack is : player.getInventory().getStorageContents())
						{
							if (is == null || (is.getType().equals(Material.ARROW) && is.getAmount() <= 64 - 5)) 
							{
								if(GamePlayer.getPlayer(player.getUniqueId()).coins >= 1)
								{
									takeCoins(player, 1);
									player.getInventory().addItem(new ItemStack(Material.ARROW, 5));	
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
									return;
								}
								else
								{
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
									return;
								}
							}	
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
				}
				
				
				// Trader Helmets
				if(inv.getTitle().equals(ChatColor.BLUE + "Helmets"))
				{
					// Helmets menu: panes are rejected first, then each tier has its own branch.
					if(item.getType() == Material.STAINED_GLASS_PANE || item.getType() == Material.NAME_TAG)
					{
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARMORSTAND_BREAK, 1f, 1f);
						return;
					}
					
					// Leather helmet, 1 coin; the room test needs one empty slot.
					if(item.getType() == Material.LEATHER_HELMET)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 1))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 1);
							player.getInventory().addItem(new ItemStack(Material.LEATHER_HELMET));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Gold helmet, 3 coins.
					if(item.getType() == Material.GOLD_HELMET)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 3))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 3);
							player.getInventory().addItem(new ItemStack(Material.GOLD_HELMET));	
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Chainmail helmet, 5 coins.
					if(item.getType() == Material.CHAINMAIL_HELMET)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 5))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 5);
							player.getInventory().addItem(new ItemStack(Material.CHAINMAIL_HELMET));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Iron helmet, 7 coins. Trace: a balance of 12 passes, takeCoins leaves 5, and
					// slot 8 is rewritten to show "Coins: 5".
					if(item.getType() == Material.IRON_HELMET)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 7))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 7);
							player.getInventory().addItem(new ItemStack(Material.IRON_HELMET));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Diamond helmet, 10 coins; in "Shop" this material opens the Helmets menu
					// instead.
					if(item.getType() == Material.DIAMOND_HELMET)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 10))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 10);
							player.getInventory().addItem(new ItemStack(Material.DIAMOND_HELMET));	
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
				}
				
				// Trader Chestplates
				if(inv.getTitle().equals(ChatColor.BLUE + "Chestplates"))
				{
					// Chestplates menu: the same guard, then five tier branches.
					if(item.getType() == Material.STAINED_GLASS_PANE || item.getType() == Material.NAME_TAG)
					{
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARMORSTAND_BREAK, 1f, 1f);
						return;
					}
					
					// Leather chestplate, 3 coins.
					if(item.getType() == Material.LEATHER_CHESTPLATE)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{

							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 3))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 3);
							player.getInventory().addItem(new ItemStack(Material.LEATHER_CHESTPLATE));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Gold chestplate, 6 coins.
					if(item.getType() == Material.GOLD_CHESTPLATE)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 6))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 6);
							player.getInventory().addItem(new ItemStack(Material.GOLD_CHESTPLATE));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Chainmail chestplate, 10 coins.
					if(item.getType() == Material.CHAINMAIL_CHESTPLATE)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 10))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 10);
							player.getInventory().addItem(new ItemStack(Material.CHAINMAIL_CHESTPLATE));	
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Iron chestplate, 15 coins.
					if(item.getType() == Material.IRON_CHESTPLATE)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 15))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 15);
							player.getInventory().addItem(new ItemStack(Material.IRON_CHESTPLATE));  
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Diamond chestplate, 20 coins, the dearest armour piece; a balance of exactly
					// 20 passes and leaves 0.
					if(item.getType() == Material.DIAMOND_CHESTPLATE)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 20))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 20);
							player.getInventory().addItem(new ItemStack(Material.DIAMOND_CHESTPLATE));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}

				}
				
				// Trader Leggings
				if(inv.getTitle().equals(ChatColor.BLUE + "Leggings"))
				{
					// Leggings menu: the same guard, then five tier branches.
					if(item.getType() == Material.STAINED_GLASS_PANE || item.getType() == Material.NAME_TAG)
					{
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARMORSTAND_BREAK, 1f, 1f);
						return;
					}
					
					// Leather leggings, 2 coins.
					if(item.getType() == Material.LEATHER_LEGGINGS)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 2))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 2);
							player.getInventory().addItem(new ItemStack(Material.LEATHER_LEGGINGS));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Gold leggings, 4 coins.
					if(item.getType() == Material.GOLD_LEGGINGS)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 4))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 4);
							player.getInventory().addItem(new ItemStack(Material.GOLD_LEGGINGS));	
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Chainmail leggings, 7 coins.
					if(item.getType() == Material.CHAINMAIL_LEGGINGS)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 7))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 7);
							player.getInventory().addItem(new ItemStack(Material.CHAINMAIL_LEGGINGS)); 
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Iron leggings, 10 coins.
					if(item.getType() == Material.IRON_LEGGINGS)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 10))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 10);
							player.getInventory().addItem(new ItemStack(Material.IRON_LEGGINGS));  
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Diamond leggings, 15 coins.
					if(item.getType() == Material.DIAMOND_LEGGINGS)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 15))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 15);
							player.getInventory().addItem(new ItemStack(Material.DIAMOND_LEGGINGS)); 
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}

				}
				
				// Trader Boots
				if(inv.getTitle().equals(ChatColor.BLUE + "Boots"))
				{
					// Boots menu: the same guard, then five tier branches.
					if(item.getType() == Material.STAINED_GLASS_PANE || item.getType() == Material.NAME_TAG)
					{
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARMORSTAND_BREAK, 1f, 1f);
						return;
					}
					
					// Leather boots, 1 coin.
					if(item.getType() == Material.LEATHER_BOOTS)
					{
						if(player.getInventory().firstEmpty() != -1)
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 1))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 1);
							player.getInventory().addItem(new ItemStack(Material.LEATHER_BOOTS));
							
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Gold boots, 3 coins. On low funds this branch plays the death sound rather
					// than the hurt sound used in the other branches.
					if(item.getType() == Material.GOLD_BOOTS)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 3))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_DEATH, 1f, 1f);
								return;
							}

							takeCoins(player, 3);
							player.getInventory().addItem(new ItemStack(Material.GOLD_BOOTS));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Chainmail boots, 5 coins.
					if(item.getType() == Material.CHAINMAIL_BOOTS)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{

							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 5))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 5);
							player.getInventory().addItem(new ItemStack(Material.CHAINMAIL_BOOTS)); 
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Iron boots, 7 coins.
					if(item.getType() == Material.IRON_BOOTS)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 7))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 7);
							player.getInventory().addItem(new ItemStack(Material.IRON_BOOTS));  
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;

						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					
					// Diamond boots, 10 coins; in "Shop" this material opens the Boots menu
					// instead.
					if(item.getType() == Material.DIAMOND_BOOTS)
					{
						if(player.getInventory().firstEmpty() != -1) 
						{
							if(!(GamePlayer.getPlayer(player.getUniqueId()).coins >= 10))
							{
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}

							takeCoins(player, 10);
							player.getInventory().addItem(new ItemStack(Material.DIAMOND_BOOTS));
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
							return;
							
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
				}
				
				// Trader Boss Spawners
				if(inv.getTitle().equals(ChatColor.BLUE + "Boss Spawners"))
				{
					if(item.getType() == Material.STAINED_GLASS_PANE || item.getType() == Material.NAME_TAG)
					{
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARMORSTAND_BREAK, 1f, 1f);
						return;
					}
					
					// Boss goods cost diamonds, not coins, so takeCoins is not called and the slot
					// 8 coin display stays unchanged. The room loop matches an empty slot or a
					// pumpkin stack below 64. contains(DIAMOND, 1) adds up all diamond stacks, so
					// a single diamond anywhere is enough.
					if(item.getType() == Material.PUMPKIN)
					{
						for (ItemStack is : player.getInventory().getStorageContents())
						{
							if (is == null || (is.getType().equals(Material.PUMPKIN) && is.getAmount() < 64)) 
							{
								if(player.getInventory().contains(Material.DIAMOND, 1))
								{
									// The pumpkin is added before the diamond is removed; the room
									// loop has already found space, and removeItem then takes 1
									// diamond from wherever it lies.
									player.getInventory().addItem(new ItemStack(Material.PUMPKIN));	
									player.getInventory().removeItem(new ItemStack(Material.DIAMOND, 1));
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
									return;
								}
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}	
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
					// The room test compares SKULL_ITEM stacks by type only, so a skull stack of
					// another data value or name below 64 also counts as room.
					if(item.getType() == Material.SKULL_ITEM)
					{
						for (ItemStack is : player.getInventory().getStorageContents())
						{
							if (is == null || (is.getType().equals(Material.SKULL_ITEM) && is.getAmount() < 64)) 
							{
								// contains(DIAMOND, 3) sums across stacks, so 2 + 1 diamonds in
								// separate slots pass. removeItem(DIAMOND, 3) then takes 3 in
								// total, spread across those stacks.
								if(player.getInventory().contains(Material.DIAMOND, 3))
								{
									player.getInventory().addItem(ItemParser.parse(SKULL_ITEM, (byte) 1, 1, ChatColor.GOLD + "The Final Piece"));
									player.getInventory().removeItem(new ItemStack(Material.DIAMOND, 3));
									player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
									return;
								}
								player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
								return;
							}	
						}
						player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1f, 1f);
						player.sendMessage(ChatColor.RED + "Your Inventory is full!");
						return;
					}
				}
				
				// Exchanges in the other direction, ores for coins, so there is no room check. The
				// ore branches don't return, but the item type is fixed for the click, so at most
				// one of them runs.
				if(inv.getTitle().equals(ChatColor.BLUE + "Ore Exchanger"))
				{
					if(item.getType() == Material.COAL)
					{
						// Rate: 5 coal for 1 coin. The count is summed across stacks, so 3 + 2
						// coal pass, and removeItem takes 5 from them.
						if(!(player.getInventory().contains(Material.COAL, 5)))
						{
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
							player.sendMessage(ChatColor.RED + "You don't have enough" + ChatColor.GRAY + " coal");
							return;
						}
						
						// The success sound comes first, then the balance and display update, then
						// the removal; the earlier contains check makes the removal possible, so
						// the order doesn't change the outcome.
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
						giveCoins(player, 1);
						player.getInventory().removeItem(new ItemStack(Material.COAL, 5));
					}
					
					// contains(Material) without an amount is true for any stack of the material,
					// so a single ingot is enough; one ingot is removed for 1 coin.
					if(item.getType() == Material.IRON_INGOT)
					{
						if(!(player.getInventory().contains(Material.IRON_INGOT)))
						{
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
							player.sendMessage(ChatColor.RED + "You don't have enough" + ChatColor.WHITE + " iron ingots");
							return;
						}
						
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
						giveCoins(player, 1);
						player.getInventory().removeItem(new ItemStack(Material.IRON_INGOT));
					}
					
					// Rate: 1 gold ingot for 3 coins.
					if(item.getType() == Material.GOLD_INGOT)
					{
						if(!(player.getInventory().contains(Material.GOLD_INGOT)))
						{
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
							player.sendMessage(ChatColor.RED + "You don't have enough" + ChatColor.YELLOW + " gold ingots");
							return;
						}
						
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
						giveCoins(player, 3);
						player.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT));
					}
					
					// Rate: 1 diamond for 10 coins; the same diamonds also pay for boss goods.
					if(item.getType() == Material.DIAMOND)
					{
						if(!(player.getInventory().contains(Material.DIAMOND)))
						{
							player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_HURT, 1f, 1f);
							player.sendMessage(ChatColor.RED + "You don't have enough" + ChatColor.AQUA + " diamonds");
							return;
						}
						
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
						giveCoins(player, 10);
						player.getInventory().removeItem(new ItemStack(Material.DIAMOND));
					}
					
					// A pane click only gets the break sound; this is the last step, so the
					// handler ends here anyway.
					if(item.getType() == Material.STAINED_GLASS_PANE)
					{
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARMORSTAND_BREAK, 1f, 1f);
					}
				}
				
			}
						
		}
		
	}
	
	/**
	 * Charges coins through GamePlayer.takeCoins, then rebuilds the hotbar coin display from the
	 * updated balance. Callers check the balance first, so this is reached only when the price is
	 * covered.
	 */
	private void takeCoins(Player p, int amount) {
		GamePlayer player = GamePlayer.getPlayer(p.getUniqueId());
		
		player.takeCoins(amount);
		// A new DOUBLE_PLANT is built each time, named with the current balance in GOLD and GREEN;
		// for example, 12 - 7 gives "Coins: 5".
		ItemStack coins = itemName(new ItemStack(Material.DOUBLE_PLANT), ChatColor.GOLD + "Coins: " + ChatColor.GREEN + player.coins);
		// Slot 8 is the last hotbar slot, and whatever occupied it is overwritten by the display.
		p.getInventory().setItem(8, coins);	
	}
	
	/**
	 * The mirror of takeCoins: it credits through GamePlayer.addCoins, then rewrites the same slot
	 * 8 display. The Ore Exchanger is its only caller.
	 */
	private void giveCoins(Player p, int amount) {
		GamePlayer player = GamePlayer.getPlayer(p.getUniqueId());
		
		player.addCoins(amount);
		ItemStack coins = itemName(new ItemStack(Material.DOUBLE_PLANT), ChatColor.GOLD + "Coins: " + ChatColor.GREEN + player.coins);
		p.getInventory().setItem(8, coins);	
	} 

	/**
	 * getItemMeta returns a copy, so the changed meta has to be written back with setItemMeta. The
	 * same stack is returned so calls can be nested, as in takeCoins and giveCoins.
	 */
	private ItemStack itemName(ItemStack item, String name) {
	    ItemMeta meta = item.getItemMeta();
	    meta.setDisplayName(name);
	    item.setItemMeta(meta);
	    return item;
	}
	
	/**
	 * Changes the maximum stack size of the server-side Item behind the given stack through
	 * reflection, then returns a Bukkit copy of that stack.
	 */
	@SuppressWarnings({"deprecation" })
	public static ItemStack setMaxStackSize(final ItemStack is, final int amount) {
	    // The change below is not confined to this copy: the field is set on the Item object the
	    // copy refers to, and not on the stack itself.
	    net.minecraft.server.v1_11_R1.ItemStack nmsItem = CraftItemStack.asNMSCopy(is);
	    Field field = null;
	    try
	    {
	        // getDeclaredField finds only fields declared on Item itself, by the name
	        // "maxStackSize". If the lookup throws, only the stack trace is printed and field
	        // stays null for the next step.
	        field = Item.class.getDeclaredField("maxStackSize");
	    }
	    catch (final Exception ex)
	    {
	        ex.printStackTrace();
	    }

	    // Allows the reflective write whatever access modifier the field has.
	    field.setAccessible(true);

	    try
	    {
	        // A failed write is only printed; the method still returns a copy either way.
	        field.set(nmsItem.getItem(), amount);
	    }
	    catch (final Exception ex)
	    {
	        ex.printStackTrace();
	    }
	    // Converts back to a Bukkit stack with the same material and amount as the input.
	    return CraftItemStack.asBukkitCopy(nmsItem);
	}
}
