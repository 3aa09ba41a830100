/*
 * Tests the phases after startGame. A 900-second preparation counts down and ends by opening the
 * gates. A team emptied by deaths in battle or by quitting loses the game. Dying during
 * preparation costs coins.
 */
package com.bridador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

import standin.HostPlayer;

class GameTest extends PluginTest {

	@Test
	void preparationCountsDownThenTheBattleOpensTheGates() {
		HostPlayer player = startGame().get(0);
		// Fence columns stand at y 64 to 68, with extra fences at (41, 64, 0) and (40, 67, 2).
		// Opening must clear y 64 to 67 and (40, 67, 2), but keep y 68 and x 41, which lie outside
		// the gates.
		for (int y = 64; y < 69; y++) {
			fortress.getBlockAt(40, y, 0).setType(Material.IRON_FENCE);
			fortress.getBlockAt(-41, y, 2).setType(Material.IRON_FENCE);
		}
		fortress.getBlockAt(41, 64, 0).setType(Material.IRON_FENCE);
		fortress.getBlockAt(40, 67, 2).setType(Material.IRON_FENCE);

		// After 300 of the 900 seconds, 600 remain, shown as 10 minutes. 599 more leave 1 second,
		// and the gate stays shut until that last second passes.
		host.passSeconds(300);
		assertTrue(got(player, "10 minutes left for battle"));
		assertFalse(got(player, "Battle has started!"));
		host.passSeconds(599);
		assertTrue(got(player, "Battle starts in 1 seconds"));
		assertEquals(Material.IRON_FENCE, fortress.getBlockAt(40, 64, 0).getType());
		host.passSeconds(1);
		assertTrue(got(player, "Battle has started!"));
		assertEquals(Material.AIR, fortress.getBlockAt(40, 67, 0).getType());
		assertEquals(Material.AIR, fortress.getBlockAt(-41, 64, 2).getType());
		assertEquals(Material.AIR, fortress.getBlockAt(40, 67, 2).getType());
		assertEquals(Material.IRON_FENCE, fortress.getBlockAt(40, 68, 0).getType());
		assertEquals(Material.IRON_FENCE, fortress.getBlockAt(41, 64, 0).getType());
	}

	@Test
	void deathsInBattleEmptyATeamWhichEndsTheGameAndKicksEveryone() {
		List<HostPlayer> players = startGame();
		host.passSeconds(900);
		List<HostPlayer> red = team(players, ChatColor.RED);
		for (HostPlayer player : red) {
			// Each red death in battle makes that player a spectator, and with all four gone blue
			// wins.
			player.die(null);
		}
		assertEquals(GameMode.SPECTATOR, red.get(0).gameMode);
		assertTrue(got(players.get(0), "Blue has won the game!"));
		// Everyone is still online 10 seconds after the win and gone after 11.
		host.passSeconds(10);
		assertEquals(8, host.getOnlinePlayers().size());
		host.passSeconds(1);
		assertTrue(host.getOnlinePlayers().isEmpty());
	}

	@Test
	void aTeamEmptiedByQuitsLosesTheGame() {
		List<HostPlayer> players = startGame();
		for (HostPlayer player : team(players, ChatColor.BLUE)) {
			host.quit(player.getName());
		}
		assertTrue(got(team(players, ChatColor.RED).get(0), "Red has won the game!"));
	}

	@Test
	void aDeathInPreparationLosesAllCoinsUnderTwentyElseHalf() {
		List<HostPlayer> players = startGame();
		HostPlayer poor = players.get(0);
		// 15 coins is under twenty, so all are lost and one new coin shows 1. 30 coins lose half,
		// 15, so one new coin shows 16.
		earn(poor, 15);
		poor.die(null);
		assertTrue(got(poor, "You lost 15 coins"));
		earn(poor, 1);
		assertEquals("Coins: 1", coins(poor));

		HostPlayer rich = players.get(1);
		earn(rich, 30);
		rich.die(null);
		assertTrue(got(rich, "You lost 15 coins"));
		earn(rich, 1);
		assertEquals("Coins: 16", coins(rich));
	}
}
