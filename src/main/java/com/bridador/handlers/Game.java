/*
 * Runs the match through its phases, tracked in static flags that all Game instances and the
 * static accessors share. start() sets the state to IN_GAME and puts every online player without a
 * team onto one. It then teleports each player to their team spawn from the plugin config, makes
 * that spawn their respawn point, and replaces their inventory with a single "No Coins" marker.
 * battleStart() later opens both gates by removing iron fence blocks inside two configured boxes.
 * The static stop() switches the state to RESETTING and marks the game as ended; start() does not
 * check canStart.
 */
package com.bridador.handlers;

import com.bridador.GameMainClass;
import com.bridador.GameState;
import com.bridador.teams.TeamType;
import com.bridador.teams.Teams;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Game {

	/**
	 * Source of the config that holds the spawn and gate coordinates.
	 */
	private GameMainClass plugin;

	public Game(GameMainClass pl) {
		this.plugin = pl;
	}

	/**
	 * These are static, so creating a new Game does not reset them; the only writers are start(),
	 * battleStart(), stop() and setCanStart().
	 */
	private static boolean canStart = false;
	private static boolean hasStarted = false;
	private static boolean hasEnded = false;
	private static boolean hasBattleStarted = false;

	// This starts the game, telporting the players and setting their coins.
	public void start() {
		GameState.setState(GameState.IN_GAME);
		hasStarted = true;
		hasBattleStarted = false;
		hasEnded = false;

		// Each spawn is read from config keys "<Name>.world", ".x", ".y" and ".z", and the world
		// is looked up by name on every call to start().
		Location redSpawn = new Location(
				Bukkit.getServer().getWorld(plugin.getConfig().getString("RedSpawn.world")),
				plugin.getConfig().getDouble("RedSpawn.x"), plugin.getConfig().getDouble("RedSpawn.y"),
				plugin.getConfig().getDouble("RedSpawn.z"));
		Location blueSpawn = new Location(
				Bukkit.getServer().getWorld(plugin.getConfig().getString("BlueSpawn.world")),
				plugin.getConfig().getDouble("BlueSpawn.x"), plugin.getConfig().getDouble("BlueSpawn.y"),
				plugin.getConfig().getDouble("BlueSpawn.z"));

		// Team sizes change while this loop runs, so each unassigned player is balanced against
		// the players placed before them.
		for (Player p : Bukkit.getOnlinePlayers()) {
			// Add to team.
			if (!Teams.isInTeam(p)) {
				// A player joins red only when blue is strictly larger, and otherwise joins blue.
				// For example, blue 2 and red 1 gives red, 1 and 1 gives blue, and 0 and 1 gives
				// blue, so new players alternate starting with blue.
				if (Teams.getBlueTeam().size() > Teams.getRedTeam().size()) {
					Teams.addToTeam(TeamType.RED, p);

				} else if (Teams.getBlueTeam().size() == Teams.getRedTeam().size()) {
					Teams.addToTeam(TeamType.BLUE, p);

				} else if (Teams.getRedTeam().size() > Teams.getBlueTeam().size()) {
					Teams.addToTeam(TeamType.BLUE, p);
				}
			}

			// Teleport the players.
			if (Teams.isInBlueTeam(p)) {
				p.teleport(blueSpawn);
				System.out.println("teleported blue ");
				// Passing true forces the respawn point even though no bed is at the spawn, so
				// deaths send the player back to the team spawn.
				p.setBedSpawnLocation(blueSpawn, true);
			}
			if (Teams.isInRedTeam(p)) {
				p.teleport(redSpawn);
				System.out.println("teleported red");
				p.setBedSpawnLocation(redSpawn, true);
			}

			// Give them the initial no coins warning.
			p.getInventory().clear();

			// The inventory is cleared first, so this grey-named iron fence ends up alone in slot
			// 8, the last hotbar slot.
			ItemStack emptyCoins = new ItemStack(Material.IRON_FENCE, 1);
			ItemMeta meta = emptyCoins.getItemMeta();

			meta.setDisplayName(ChatColor.GRAY + "No Coins");
			emptyCoins.setItemMeta(meta);
			p.getInventory().setItem(8, emptyCoins);
		}
	}

	public void battleStart() {
		// The flags are set here as well as in start(), so after this call hasStarted is true even
		// if start() never ran.
		hasStarted = true;
		hasBattleStarted = true;
		hasEnded = false;

		// Opens up the gates.
		Location loc0 = new Location(
				Bukkit.getServer().getWorld(plugin.getConfig().getString("BlueGatePos1.world")),
				plugin.getConfig().getDouble("BlueGatePos1.x"), plugin.getConfig().getDouble("BlueGatePos1.y"),
				plugin.getConfig().getDouble("BlueGatePos1.z"));

		Location loc1 = new Location(
				Bukkit.getServer().getWorld(plugin.getConfig().getString("BlueGatePos2.world")),
				plugin.getConfig().getDouble("BlueGatePos2.x"), plugin.getConfig().getDouble("BlueGatePos2.y"),
				plugin.getConfig().getDouble("BlueGatePos2.z"));

		// Min and max make the inclusive box independent of which corner is Pos1. For example, x
		// values of 5 and 2 scan columns 2 to 5. Only iron fence blocks are replaced with air,
		// each with a break sound and particles; all other blocks are left alone.
		for (int x = Math.min(loc0.getBlockX(), loc1.getBlockX()); x <= Math.max(loc0.getBlockX(), loc1.getBlockX()); x++) {
			for (int z = Math.min(loc0.getBlockZ(), loc1.getBlockZ()); z <= Math.max(loc0.getBlockZ(), loc1.getBlockZ()); z++) {
				for (int y = Math.min(loc0.getBlockY(), loc1.getBlockY()); y <= Math.max(loc0.getBlockY(), loc1.getBlockY()); y++) {

					// Every block is taken from loc0's world; loc1 contributes only its
					// coordinates.
					Block block = loc0.getWorld().getBlockAt(x, y, z);

					if (block.getType() == Material.IRON_FENCE) {
						block.getWorld().playEffect(block.getLocation(), Effect.STEP_SOUND, Material.IRON_FENCE);
						block.setType(Material.AIR);
					}
				}
			}
		}

		Location loc2 = new Location(
				Bukkit.getServer().getWorld(plugin.getConfig().getString("RedGatePos1.world")),
				plugin.getConfig().getDouble("RedGatePos1.x"), plugin.getConfig().getDouble("RedGatePos1.y"),
				plugin.getConfig().getDouble("RedGatePos1.z"));

		Location loc3 = new Location(
				Bukkit.getServer().getWorld(plugin.getConfig().getString("RedGatePos2.world")),
				plugin.getConfig().getDouble("RedGatePos2.x"), plugin.getConfig().getDouble("RedGatePos2.y"),
				plugin.getConfig().getDouble("RedGatePos2.z"));

		// The red gate is opened the same way, using its own two corners.
		for (int x = Math.min(loc2.getBlockX(), loc3.getBlockX()); x <= Math.max(loc2.getBlockX(), loc3.getBlockX()); x++) {
			for (int z = Math.min(loc2.getBlockZ(), loc3.getBlockZ()); z <= Math.max(loc2.getBlockZ(), loc3.getBlockZ()); z++) {
				for (int y = Math.min(loc2.getBlockY(), loc3.getBlockY()); y <= Math.max(loc2.getBlockY(), loc3.getBlockY()); y++) {

					Block block = loc2.getWorld().getBlockAt(x, y, z);

					if (block.getType() == Material.IRON_FENCE) {
						block.getWorld().playEffect(block.getLocation(), Effect.STEP_SOUND, Material.IRON_FENCE);
						block.setType(Material.AIR);
					}
				}
			}
		}
	}

	/**
	 * Static, so it can be called without a Game instance; it sets the same shared flags the
	 * instance methods use.
	 */
	public static void stop() {
		GameState.setState(GameState.RESETTING);
		hasStarted = false;
		hasBattleStarted = false;
		hasEnded = true;
	}

	public void gamePort() {
	}

	public static boolean hasEnded() {
		return hasEnded;
	}

	public static boolean hasStarted() {
		return hasStarted;
	}

	public static boolean hasBattleStarted() {
		return hasBattleStarted;
	}

	public static boolean canStart() {
		return canStart;
	}

	public static void setCanStart(boolean b) {
		canStart = b;
	}
}
