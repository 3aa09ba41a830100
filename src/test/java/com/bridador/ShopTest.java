/*
 * Tests the two keeper menus. /shopkeeper and /goldkeeper spawn named endermen at the player, and
 * right-clicking one opens its inventory. open always right-clicks the first enderman in the
 * world, so each test spawns only one. buy opens the Shop, clicks a page slot, then clicks an item
 * on the page that is now open.
 */
package com.bridador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Enderman;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.HostPlayer;

class ShopTest extends PluginTest {

	HostPlayer alice;

	@BeforeEach
	void joinAlice() {
		alice = host.join("alice");
	}

	Inventory open(String keeper) {
		alice.chat("/" + keeper);
		alice.rightClick(fortress.getEntitiesByClass(Enderman.class).get(0));
		return alice.getOpenInventory().getTopInventory();
	}

	// Opens a page of the Shop and clicks an item on it.
	void buy(int page, int slot) {
		alice.click(open("shopkeeper"), page);
		alice.click(alice.getOpenInventory().getTopInventory(), slot);
	}

	@Test
	void keeperCommandsSpawnNamedEndermen() {
		alice.chat("/shopkeeper");
		alice.chat("/goldkeeper");
		assertEquals(ChatColor.BLUE + "Shopkeeper", fortress.getEntitiesByClass(Enderman.class).get(0).getName());
		assertEquals(ChatColor.GOLD + "Goldkeeper", fortress.getEntitiesByClass(Enderman.class).get(1).getName());
		assertEquals(alice.getLocation().getX(), fortress.getEntitiesByClass(Enderman.class).get(0).getLocation().getX());
	}

	@Test
	void theShopSellsForCoinsAndKeepsItsItems() {
		earn(alice, 12);
		// 12 coins buy the Zombie Bomb on page 1, slot 11, for 10, leaving 2. It lands in slot 2,
		// after the two wools.
		assertEquals("§9Shop", open("shopkeeper").getTitle());
		buy(1, 11);
		Inventory magic = alice.getOpenInventory().getTopInventory();
		assertEquals("§9Magic", magic.getTitle());
		assertEquals(Material.SNOW_BALL, magic.getItem(11).getType());
		ItemStack bought = alice.getInventory().getItem(2);
		assertEquals(ChatColor.DARK_GREEN + "Zombie Bomb", bought.getItemMeta().getDisplayName());
		assertEquals("Coins: 2", coins(alice));

		// Page 2, slot 10 costs more than the 2 coins left, while the bread on page 0, slot 11
		// costs exactly 2.
		buy(2, 10);
		assertNull(alice.getInventory().getItem(3));
		buy(0, 11);
		assertEquals(Material.BREAD, alice.getInventory().getItem(3).getType());
		assertEquals("Coins: 0", coins(alice));
	}

	@Test
	void fullInventoriesAndTooFewCoinsOrDiamondsBuyNothing() {
		earn(alice, 30);
		// Slot 8 keeps the coin item, and filling the other 35 slots makes both purchases fail
		// with no coins spent.
		for (int slot = 0; slot < 36; slot++) {
			if (slot != 8) {
				alice.getInventory().setItem(slot, new ItemStack(Material.STONE, 64));
			}
		}
		buy(0, 9);
		buy(2, 9);
		assertEquals(2, alice.messages.stream().filter(m -> m.contains("Your Inventory is full!")).count());
		assertEquals("Coins: 30", coins(alice));

		alice.getInventory().setItem(0, null);
		alice.getInventory().setItem(1, null);
		// Page 1, slot 14 costs more than 30 coins, since slot 0 stays empty.
		buy(1, 14);
		assertNull(alice.getInventory().getItem(0));
		// Page 7 is priced in diamonds. Slot 10 fails with none and with two, which stay in slot
		// 0, so it costs more than two. Slot 9 takes one diamond for a pumpkin.
		buy(7, 10);
		alice.getInventory().addItem(new ItemStack(Material.DIAMOND, 2));
		buy(7, 10);
		assertEquals(2, alice.getInventory().getItem(0).getAmount());
		buy(7, 9);
		assertEquals(Material.PUMPKIN, alice.getInventory().getItem(1).getType());
		assertEquals(1, alice.getInventory().getItem(0).getAmount());
	}

	@Test
	void theOreExchangerTradesOresForCoins() {
		alice.getInventory().addItem(new ItemStack(Material.COAL, 5), new ItemStack(Material.IRON_INGOT),
				new ItemStack(Material.GOLD_INGOT), new ItemStack(Material.DIAMOND));
		Inventory exchanger = open("goldkeeper");
		assertEquals("§9Ore Exchanger", exchanger.getTitle());
		// Slots 0 to 3 trade 5 coal, an iron ingot, a gold ingot and a diamond for 15 coins in
		// all. A further coal click fails, and the exchanger's slot 0 item stays.
		for (int slot = 0; slot < 4; slot++) {
			alice.click(exchanger, slot);
		}
		assertEquals("Coins: 15", coins(alice));
		assertFalse(alice.getInventory().contains(Material.COAL));
		assertFalse(alice.getInventory().contains(Material.DIAMOND));
		alice.click(exchanger, 0);
		assertTrue(got(alice, "You don't have enough coal"));
		assertEquals(Material.COAL, exchanger.getItem(0).getType());
	}
}
