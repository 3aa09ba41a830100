/*
 * Base class for every test. Before each test it builds a host over a fresh temporary plugins
 * folder, loads the compiled plugin and fetches the world named Fortress. After each test it fails
 * if the host recorded any plugin errors. Its helpers join players, start a game, find a team by
 * nametag prefix, search chat, read the coin slot and earn coins.
 */
package com.bridador;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;
import standin.HostLiving;
import standin.HostPlayer;
import standin.HostWorld;

// Each test runs a freshly enabled plugin, loaded by the stand-in host through its plugin.yml.
abstract class PluginTest {

	@TempDir
	File pluginsFolder;
	Host host;
	HostWorld fortress;

	@BeforeEach
	void enablePlugin() throws Exception {
		host = new Host(pluginsFolder, "Fortress");
		// The plugin is loaded from target/classes, so it must be compiled before the tests run.
		host.loadPlugin(new File("target/classes"));
		fortress = host.getWorld("Fortress");
	}

	@AfterEach
	void noPluginErrors() {
		assertEquals(List.of(), host.errors);
	}

	List<HostPlayer> join(String... names) {
		List<HostPlayer> players = new ArrayList<>();
		for (String name : names) {
			players.add(host.join(name));
		}
		return players;
	}

	// Eight players join and the start countdown runs out.
	List<HostPlayer> startGame() {
		List<HostPlayer> players = join("p1", "p2", "p3", "p4", "p5", "p6", "p7", "p8");
		// 61 seconds outlasts the 60-second countdown by one, so the game has started on return.
		host.passSeconds(61);
		return players;
	}

	static List<HostPlayer> team(List<HostPlayer> players, ChatColor color) {
		// A player with no team has a null prefix, which never equals the colour string.
		return players.stream().filter(p -> color.toString().equals(p.nametagPrefix)).collect(Collectors.toList());
	}

	static boolean got(HostPlayer player, String text) {
		// Colour codes are stripped and any substring matches, so a check can hit part of a longer
		// message.
		return player.messages.stream().anyMatch(m -> ChatColor.stripColor(m).contains(text));
	}

	// What the coin slot shows.
	static String coins(HostPlayer player) {
		// Slot 8 holds the coin item, whose display name carries the count.
		return ChatColor.stripColor(player.getInventory().getItem(8).getItemMeta().getDisplayName());
	}

	// One coin a zombie killed.
	void earn(HostPlayer player, int coins) {
		for (int i = 0; i < coins; i++) {
			((HostLiving) fortress.spawnEntity(player.getLocation(), EntityType.ZOMBIE)).die(player);
		}
	}

	static ItemStack named(Material type, String name) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
}
