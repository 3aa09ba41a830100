/*
 * Drives block clicks, breaking, placing and crafting through the host and checks what the plugin
 * does to the world, inventories and chat. Each test targets the single spot that block sets up.
 * Tests that need the game call startGame, which returns eight players once the lobby countdown
 * ends. A further host.passSeconds(900) moves from preparation into battle. Lobby checks use a
 * lone alice and quit her before startGame joins its eight.
 */
package com.bridador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.HostBlock;
import standin.HostPlayer;

class BlocksTest extends PluginTest {

	/**
	 * Every call reuses the block at (5, 64, 5), so a later call overwrites the type of a block
	 * returned earlier, as the coal block does to the quartz spawner below.
	 */
	HostBlock block(Material type) {
		HostBlock block = fortress.getBlockAt(5, 64, 5);
		block.setType(type);
		return block;
	}

	@Test
	void spawnerBlocksTellTheirPriceAndUnlockForIt() {
		HostPlayer alice = host.join("alice");
		HostBlock coalBlock = block(Material.COAL_BLOCK);
		// A left click is expected only to report the spawner type and its coal price.
		alice.interact(Action.LEFT_CLICK_BLOCK, coalBlock);
		assertTrue(got(alice, "Zombie Spawner") && got(alice, "Price: 10 coal"));

		alice.getInventory().addItem(new ItemStack(Material.COAL, 10));
		// With exactly the 10 coal held, a right click must turn the block into a zombie spawner,
		// take all the coal and launch one firework.
		alice.interact(Action.RIGHT_CLICK_BLOCK, coalBlock);
		assertEquals(Material.MOB_SPAWNER, coalBlock.getType());
		assertEquals(EntityType.ZOMBIE, ((CreatureSpawner) coalBlock.getState()).getSpawnedType());
		assertFalse(alice.getInventory().contains(Material.COAL));
		assertEquals(1, fortress.getEntitiesByClass(Firework.class).size());
		assertTrue(got(alice, "Spawner Unlocked!"));
	}

	@Test
	void spawnersPaidInCoinsNeedEnoughCoins() {
		HostPlayer alice = host.join("alice");
		HostBlock quartz = block(Material.QUARTZ_BLOCK);
		// 14 coins is one short of the spider spawner's 15, so the quartz must stay. One more coin
		// makes the payment exact and leaves the slot at zero.
		earn(alice, 14);
		alice.interact(Action.RIGHT_CLICK_BLOCK, quartz);
		assertTrue(got(alice, "To unlock this Spider spawner you need 15 coins"));
		assertEquals(Material.QUARTZ_BLOCK, quartz.getType());
		earn(alice, 1);
		alice.interact(Action.RIGHT_CLICK_BLOCK, quartz);
		assertEquals(EntityType.SPIDER, ((CreatureSpawner) quartz.getState()).getSpawnedType());
		assertEquals("Coins: 0", coins(alice));
		// 9 coal against a price of 10 checks that coal-priced spawners also refuse a short
		// payment.
		alice.getInventory().addItem(new ItemStack(Material.COAL, 9));
		alice.interact(Action.RIGHT_CLICK_BLOCK, block(Material.COAL_BLOCK));
		assertTrue(got(alice, "To unlock this Zombie spawner you need 10 coal"));
	}

	@Test
	void breakingMinesOresAndLogsOnlyOnceTheGameIsOn() {
		HostPlayer alice = host.join("alice");
		// Breaking in the lobby is refused, so the stone remains.
		alice.breakBlock(block(Material.STONE));
		assertEquals(Material.STONE, fortress.getBlockAt(5, 64, 5).getType());
		host.quit("alice");

		HostPlayer player = startGame().get(0);
		// Each row holds the block broken, the type it must become, the item given and the least
		// amount of it. Logs give 4 wood and vanish, ores leave stone, stone leaves cobblestone,
		// and a workbench comes back as itself.
		Object[][] mined = { { Material.LOG, Material.AIR, Material.WOOD, 4 }, { Material.COAL_ORE, Material.STONE, Material.COAL, 1 },
				{ Material.IRON_ORE, Material.STONE, Material.IRON_INGOT, 1 }, { Material.GOLD_ORE, Material.STONE, Material.GOLD_INGOT, 1 },
				{ Material.DIAMOND_ORE, Material.STONE, Material.DIAMOND, 1 }, { Material.STONE, Material.COBBLESTONE, Material.COBBLESTONE, 1 },
				{ Material.WORKBENCH, Material.AIR, Material.WORKBENCH, 1 } };
		for (Object[] row : mined) {
			HostBlock block = block((Material) row[0]);
			player.breakBlock(block);
			assertEquals(row[1], block.getType());
			assertTrue(player.getInventory().contains((Material) row[2], (Integer) row[3]), row[0] + " gives " + row[2]);
		}
		// Stained clay must vanish without giving an item to the inventory or the ground.
		HostBlock clay = block(Material.STAINED_CLAY);
		player.breakBlock(clay);
		assertEquals(Material.AIR, clay.getType());
		assertTrue(fortress.getEntitiesByClass(Item.class).isEmpty());
	}

	@Test
	void breakingWithAFullInventoryDropsTheItem() {
		HostPlayer player = startGame().get(0);
		// Slot 8 is skipped because it holds the coin item. The other 35 slots get full stacks, so
		// nothing more fits.
		for (int slot = 0; slot < 36; slot++) {
			if (slot != 8) {
				player.getInventory().setItem(slot, new ItemStack(Material.STONE, 64));
			}
		}
		// The workbench that cannot fit must drop as an item entity.
		player.breakBlock(block(Material.WORKBENCH));
		assertTrue(got(player, "Your inventory is full!"));
		List<Item> drops = fortress.getEntitiesByClass(Item.class);
		assertEquals(Material.WORKBENCH, drops.get(0).getItemStack().getType());

		// The mined block still turns, once, in preparation and in battle.
		HostBlock ore = block(Material.COAL_ORE);
		// The same block is broken once per phase. Coal ore turns to stone in preparation, and
		// after the 900 seconds that open battle the stone turns to cobblestone. Each break drops
		// its item and warns again, three warnings in all.
		player.breakBlock(ore);
		assertEquals(Material.STONE, ore.getType());
		host.passSeconds(900);
		player.breakBlock(ore);
		assertEquals(Material.COBBLESTONE, ore.getType());
		drops = fortress.getEntitiesByClass(Item.class);
		assertEquals(List.of(Material.WORKBENCH, Material.COAL, Material.COBBLESTONE), drops.stream().map(d -> d.getItemStack().getType()).collect(Collectors.toList()));
		assertEquals(3, player.messages.stream().filter(m -> m.contains("Your inventory is full!")).count());
	}

	@Test
	void placingFollowsThePhaseAndTheCoinSlotStaysPut() {
		HostPlayer alice = host.join("alice");
		// In the lobby the torch placement is refused, and dropping must not take the red wool
		// from slot 0.
		alice.place(fortress.getBlockAt(0, 64, 0), Material.TORCH, (byte) 0);
		assertEquals(Material.AIR, fortress.getBlockAt(0, 64, 0).getType());
		alice.drop();
		assertEquals(Material.WOOL, alice.getInventory().getItem(0).getType());
		host.quit("alice");

		HostPlayer player = startGame().get(0);
		// In preparation a skull may be placed but cobblestone may not.
		player.place(fortress.getBlockAt(1, 64, 0), Material.SKULL, (byte) 1);
		player.place(fortress.getBlockAt(2, 64, 0), Material.COBBLESTONE, (byte) 0);
		assertEquals(Material.SKULL, fortress.getBlockAt(1, 64, 0).getType());
		assertEquals(Material.AIR, fortress.getBlockAt(2, 64, 0).getType());
		assertTrue(got(player, "Battle hasn't started yet"));

		// Neither dropping nor clicking moves the iron fence out of slot 8. A click on an ordinary
		// slot, the torch in slot 0, empties it.
		player.getInventory().setHeldItemSlot(8);
		player.drop();
		player.click(player.getInventory(), 8);
		assertEquals(Material.IRON_FENCE, player.getInventory().getItem(8).getType());
		player.getInventory().setItem(0, new ItemStack(Material.TORCH));
		player.click(player.getInventory(), 0);
		assertNull(player.getInventory().getItem(0));

		// Once battle starts cobblestone is allowed, but stained clay is still refused.
		host.passSeconds(900);
		player.place(fortress.getBlockAt(2, 64, 0), Material.COBBLESTONE, (byte) 0);
		player.place(fortress.getBlockAt(3, 64, 0), Material.STAINED_CLAY, (byte) 0);
		assertEquals(Material.COBBLESTONE, fortress.getBlockAt(2, 64, 0).getType());
		assertEquals(Material.AIR, fortress.getBlockAt(3, 64, 0).getType());
		assertTrue(got(player, "You can't place this block"));
	}

	@Test
	void craftingKeepsOnlyTheAllowedResults() {
		HostPlayer alice = host.join("alice");
		// craft takes a supplier of the recipe result. An allowed result must pass through, a
		// forbidden one becomes AIR, and a null recipe gives null.
		assertEquals(Material.WOOD_PICKAXE, alice.craft(() -> new ItemStack(Material.WOOD_PICKAXE)).getType());
		assertEquals(Material.AIR, alice.craft(() -> new ItemStack(Material.DIAMOND_SWORD)).getType());
		assertNull(alice.craft(null));
	}
}
