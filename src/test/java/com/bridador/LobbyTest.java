/*
 * Covers the lobby before the game: the config written on enable, commands refused from the
 * console, and the 60-second start countdown that needs eight players. It also covers team choice
 * by command or by the red and blue wool in slots 0 and 1, and what the game start hands out. Team
 * membership is read from the nametag prefix the plugin sets.
 */
package com.bridador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.material.Wool;
import org.junit.jupiter.api.Test;

import standin.HostPlayer;

class LobbyTest extends PluginTest {

	@Test
	void enablingWritesTheConfigRegistersCommandsAndStartsTheCountdown() throws Exception {
		// The config is read from the test's temporary plugins folder, under the plugin's own
		// folder.
		String config = Files.readString(new File(pluginsFolder, "Fortress/config.yml").toPath());
		assertTrue(config.contains("RedSpawn") && config.contains("BlueGatePos2"));

		// Each of the three commands must be refused when sent from the console.
		for (String command : List.of("/team red", "/shopkeeper", "/goldkeeper")) {
			host.dispatch(host.console, command);
		}
		assertEquals(3, host.consoleMessages.stream().filter(m -> m.contains("You can't use this command!")).count());

		HostPlayer alice = host.join("alice");
		host.passSeconds(1);
		// After the first second the countdown shows in the experience level as well as in chat.
		assertEquals(60, alice.level);
		assertTrue(got(alice, "60 seconds until the game starts"));
	}

	@Test
	void joiningHandsOutTheTeamWoolsAndEightPlayersLetTheGameStart() {
		HostPlayer alice = host.join("alice");
		assertEquals(DyeColor.RED, ((Wool) alice.getInventory().getItem(0).getData()).getColor());
		assertEquals(DyeColor.BLUE, ((Wool) alice.getInventory().getItem(1).getData()).getColor());

		// Eight players in all, so after 61 seconds the game has begun: alice has a team prefix,
		// and a ninth join is refused with null.
		join("b", "c", "d", "e", "f", "g", "h");
		host.passSeconds(61);
		assertTrue(alice.nametagPrefix != null);
		assertNull(host.join("late"));
	}

	@Test
	void aQuitInTheLobbyRecountsThePlayers() {
		join("p1", "p2", "p3", "p4", "p5", "p6", "p7", "p8");
		// Dropping to seven before the countdown ends restarts it instead of starting the game, so
		// no prefix is given.
		host.quit("p8");
		host.passSeconds(61);
		assertTrue(got(host.getPlayerExact("p1"), "Not enough players. Restarting countdown!"));
		assertNull(host.getPlayerExact("p1").nametagPrefix);
	}

	@Test
	void countdownRestartsWithTooFewPlayersAndStartsTheGameWithEnough() {
		List<HostPlayer> players = join("p1", "p2", "p3", "p4", "p5", "p6", "p7");
		// Seven is one short, so the countdown restarts and is back at 60 a second later. Once an
		// eighth joins, the next 60 seconds start the game.
		host.passSeconds(61);
		assertTrue(got(players.get(0), "Not enough players. Restarting countdown!"));
		host.passSeconds(1);
		assertEquals(60, players.get(0).level);

		players.add(host.join("p8"));
		host.passSeconds(60);
		List<HostPlayer> red = team(players, ChatColor.RED);
		List<HostPlayer> blue = team(players, ChatColor.BLUE);
		assertEquals(4, red.size());
		assertEquals(4, blue.size());
		// Red spawns at x = -60 and blue's bed spawn is at x = 60. Slot 8 holds the coin fence
		// reading No Coins, and the wool in slot 0 is gone.
		assertEquals(-60, red.get(0).getLocation().getX());
		assertEquals(60, blue.get(0).bedSpawn.getX());
		assertEquals(Material.IRON_FENCE, red.get(0).getInventory().getItem(8).getType());
		assertEquals("No Coins", coins(red.get(0)));
		assertNull(red.get(0).getInventory().getItem(0));
	}

	@Test
	void gameStartFillsTheSmallerTeamAroundThoseWhoChose() {
		List<HostPlayer> players = join("p1", "p2", "p3", "p4", "p5", "p6", "p7", "p8");
		// p8 chose red, and the others are split so both teams have four while p8 keeps red.
		players.get(7).chat("/team red");
		host.passSeconds(61);
		assertEquals(ChatColor.RED.toString(), players.get(7).nametagPrefix);
		assertEquals(4, team(players, ChatColor.RED).size());
		assertEquals(4, team(players, ChatColor.BLUE).size());
	}

	@Test
	void teamCommandJoinsATeam() {
		HostPlayer alice = host.join("alice");
		alice.chat("/team red");
		assertTrue(got(alice, "You joined Red team!"));
		// §c is the colour code of ChatColor.RED.
		assertEquals("§c", alice.nametagPrefix);
	}

	@Test
	void teamCommandRefusesTheSameTeamAFullerTeamBadUsageAndTheGameUnderWay() {
		List<HostPlayer> players = join("alice", "bob", "carol");
		HostPlayer alice = players.get(0);
		HostPlayer bob = players.get(1);
		HostPlayer carol = players.get(2);
		// Joining is refused when the chosen team already has more members. Blue with alice
		// refuses bob, and red takes him. With 1 against 1 carol may join blue, which then refuses
		// bob at 2 against his 1.
		alice.chat("/team blue");
		alice.chat("/team blue");
		assertTrue(got(alice, "You are already in Blue team!"));
		bob.chat("/team blue");
		assertTrue(got(bob, "This team is full"));
		bob.chat("/team red");
		assertTrue(got(bob, "You joined Red team!"));
		carol.chat("/team blue");
		assertTrue(got(carol, "You joined Blue team!"));
		bob.chat("/team blue");
		assertEquals(2, bob.messages.stream().filter(m -> m.contains("This team is full")).count());
		// A missing or unknown team name both get the usage text.
		carol.chat("/team");
		carol.chat("/team green");
		assertEquals(2, carol.messages.stream().filter(m -> m.contains("/team (red, blue)")).count());

		join("d", "e", "f", "g", "h");
		// Five more make eight, so the game starts, and after that switching is refused.
		host.passSeconds(61);
		carol.chat("/team red");
		assertTrue(got(carol, "You can't switch teams in game!"));
	}

	@Test
	void clickingWithAWoolJoinsItsTeam() {
		HostPlayer alice = host.join("alice");
		// Either click with the red wool in slot 0 joins red, and holding slot 1 joins blue.
		alice.interact(Action.RIGHT_CLICK_AIR, null);
		assertTrue(got(alice, "You joined Red team!"));
		alice.getInventory().setHeldItemSlot(1);
		alice.interact(Action.LEFT_CLICK_AIR, null);
		assertTrue(got(alice, "You joined Blue team!"));
		// §9 is the colour code of ChatColor.BLUE.
		assertEquals("§9", alice.nametagPrefix);
	}

	@Test
	void woolRefusesTheSameAndTheFullerTeamButEvenTeamsTakeANewcomer() {
		List<HostPlayer> players = join("alice", "bob", "carol", "dave", "eve");
		// A second click on red reports it, then bob's red wool meets red at 1 against 0 and is
		// refused without joining.
		players.get(0).interact(Action.RIGHT_CLICK_AIR, null);
		players.get(0).interact(Action.RIGHT_CLICK_AIR, null);
		assertTrue(got(players.get(0), "You are already in Red team!"));
		players.get(1).interact(Action.RIGHT_CLICK_AIR, null);
		assertTrue(got(players.get(1), "This team is full"));
		assertFalse(got(players.get(1), "You joined"));

		// bob and carol take blue, dave and eve red: carol and eve each meet even teams.
		int[] woolSlots = { 1, 1, 0, 0 };
		for (int i = 1; i < 5; i++) {
			players.get(i).getInventory().setHeldItemSlot(woolSlots[i - 1]);
			players.get(i).interact(Action.RIGHT_CLICK_AIR, null);
			assertTrue(got(players.get(i), "You joined"), players.get(i).getName());
		}
	}
}
