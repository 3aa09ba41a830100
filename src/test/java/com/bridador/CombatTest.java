/*
 * Exercises combat rules: coins per kill, the named snowball weapons, damage filters by phase and
 * team, and the plugin's hold on endermen, skeletons, burning and weather. spawn places mobs at
 * (0, 64, 0). The weapon is chosen by the display name of the snowball in slot 0, colour included.
 * Assertions read the host world's entity lists, explosion log and storm flag.
 */
package com.bridador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.HostEntity;
import standin.HostLiving;
import standin.HostPlayer;

class CombatTest extends PluginTest {

	HostLiving spawn(EntityType type) {
		return (HostLiving) fortress.spawnEntity(new Location(fortress, 0, 64, 0), type);
	}

	@Test
	void killsEarnCoinsAndDropNothing() {
		HostPlayer alice = host.join("alice");
		// The running totals give the coins per kill: a zombie is 1, a cave spider 3, and a
		// spider, skeleton and witch 11 together. The coal passed as a drop must not reach the
		// ground.
		spawn(EntityType.ZOMBIE).die(alice, new ItemStack(Material.COAL));
		assertEquals("Coins: 1", coins(alice));
		spawn(EntityType.CAVE_SPIDER).die(alice);
		assertEquals("Coins: 4", coins(alice));
		spawn(EntityType.SPIDER).die(alice);
		spawn(EntityType.SKELETON).die(alice);
		spawn(EntityType.WITCH).die(alice);
		assertEquals("Coins: 15", coins(alice));
		// A death with no killer must still drop neither items nor experience orbs.
		spawn(EntityType.CREEPER).die(null);
		assertTrue(fortress.getEntitiesByClass(Item.class).isEmpty());
		assertTrue(fortress.getEntitiesByClass(ExperienceOrb.class).isEmpty());
	}

	HostEntity throwSnowball(HostPlayer player, String name, Location landing) {
		// A null name gives a plain snowball, which must have no special effect.
		player.getInventory().setItem(0, name == null ? new ItemStack(Material.SNOW_BALL) : named(Material.SNOW_BALL, name));
		return player.throwSnowball(landing);
	}

	@Test
	void aFirePitSetsTheGroundAroundItOnFire() {
		HostPlayer alice = host.join("alice");
		fortress.getBlockAt(11, 64, 10).setType(Material.STONE);
		// The landing point floors to block (10, 64, 10). Fire reaches (13, 64, 10) at distance 3
		// and (8, 64, 8), where 4 + 4 = 8 ≤ 9. It does not reach (14, 64, 10), where 16 > 9, or
		// (13, 64, 13), where 9 + 9 = 18, so the radius is 3. Only air on that level burns, so the
		// stone and the block above stay.
		throwSnowball(alice, ChatColor.YELLOW + "Fire Pit", new Location(fortress, 10.5, 64, 10.5));
		assertEquals(Material.FIRE, fortress.getBlockAt(10, 64, 10).getType());
		assertEquals(Material.FIRE, fortress.getBlockAt(13, 64, 10).getType());
		assertEquals(Material.FIRE, fortress.getBlockAt(8, 64, 8).getType());
		assertEquals(Material.STONE, fortress.getBlockAt(11, 64, 10).getType());
		assertEquals(Material.AIR, fortress.getBlockAt(14, 64, 10).getType());
		assertEquals(Material.AIR, fortress.getBlockAt(13, 64, 13).getType());
		assertEquals(Material.AIR, fortress.getBlockAt(10, 65, 10).getType());
		// The thrown weapon is used up, leaving the hand empty.
		assertEquals(Material.AIR, alice.getItemInHand().getType());
	}

	@Test
	void eachMagicSnowballDoesItsOwnThing() {
		HostPlayer alice = host.join("alice");
		Location at = new Location(fortress, 3, 64, 3);
		throwSnowball(alice, null, at);
		// entities and explosions are the host world's records, so both staying empty shows the
		// plain snowball did nothing.
		assertTrue(fortress.entities.isEmpty() && fortress.explosions.isEmpty());

		throwSnowball(alice, ChatColor.DARK_GREEN + "Zombie Bomb", at);
		List<Zombie> zombies = fortress.getEntitiesByClass(Zombie.class);
		assertEquals(5, zombies.size());
		assertTrue(zombies.get(4).isBaby());
		assertEquals("Mini Zombie Horde", ChatColor.stripColor(zombies.get(0).getName()));
		throwSnowball(alice, ChatColor.GREEN + "Creeper Bomb", at);
		assertEquals(5, fortress.getEntitiesByClass(Creeper.class).size());
		throwSnowball(alice, ChatColor.GRAY + "Grenade", at);
		assertEquals(1, fortress.explosions.size());
		throwSnowball(alice, ChatColor.DARK_BLUE + "Zeus Strike", at);
		assertEquals(1, fortress.getEntitiesByClass(LightningStrike.class).size());
		throwSnowball(alice, ChatColor.GOLD + "Meteor Shower", at);
		assertEquals(13, fortress.getEntitiesByClass(Fireball.class).size());
	}

	@Test
	void noDamageBeforeTheGameNorBetweenTeammatesByHandOrProjectile() {
		List<HostPlayer> lobby = join("alice", "bob");
		// Before the game starts, damage between players must be cancelled.
		assertFalse(lobby.get(0).damage(2, lobby.get(1)));
		host.quit("alice");
		host.quit("bob");

		List<HostPlayer> players = startGame();
		HostPlayer red = team(players, ChatColor.RED).get(0);
		HostPlayer redMate = team(players, ChatColor.RED).get(1);
		HostPlayer blue = team(players, ChatColor.BLUE).get(0);
		// Teammates cannot hurt each other. A hit from the other team lands and takes 2 of the 20
		// health, leaving 18.
		assertFalse(red.damage(2, redMate));
		assertTrue(red.damage(2, blue));
		assertEquals(18, red.health);
		// A snowball counts as a hit by its thrower: a teammate's is refused, while blue's and
		// red's on each other land.
		assertFalse(red.damage(2, throwSnowball(redMate, null, red.getLocation())));
		assertTrue(red.damage(2, throwSnowball(blue, null, red.getLocation())));
		assertTrue(blue.damage(2, throwSnowball(red, null, blue.getLocation())));
	}

	@Test
	void endermenAreSpareSkeletonsSpareEachOtherAndTheWeatherHolds() {
		HostPlayer player = startGame().get(0);
		HostLiving enderman = spawn(EntityType.ENDERMAN);
		// An enderman must take no damage from the environment or a player, and must not move from
		// x = 0.
		assertFalse(enderman.damage(5, null));
		assertFalse(enderman.damage(5, player));
		assertFalse(enderman.roam(new Location(fortress, 30, 64, 30)));
		assertEquals(0, enderman.getLocation().getX());
		// Skeletons cannot hurt each other, but a skeleton can still hurt a zombie.
		assertFalse(spawn(EntityType.SKELETON).damage(2, spawn(EntityType.SKELETON)));
		assertTrue(spawn(EntityType.ZOMBIE).damage(2, spawn(EntityType.SKELETON)));

		HostLiving zombie = spawn(EntityType.ZOMBIE);
		// The zombie's burning is refused at the world's starting time and allowed once time is
		// 13000.
		assertFalse(zombie.combust(8));
		fortress.time = 13000;
		assertTrue(zombie.combust(8));

		// Turning a storm on must be undone, leaving storm false.
		fortress.setStorm(true);
		assertFalse(fortress.storm);
	}
}
