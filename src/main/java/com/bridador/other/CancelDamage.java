package com.bridador.other;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTeleportEvent;

/**
 * Keeps endermen in place and unhurt, stops skeletons hurting each other, and blocks burning by
 * day.
 */
public class CancelDamage implements Listener {

	/**
	 * The checks are independent; any matching damager and victim pair cancels the hit.
	 */
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent event) {
		// If a player hurts an enderman
		if (event.getDamager() instanceof Player && event.getEntity() instanceof Enderman) {
			event.setCancelled(true);
		}
		// If a skeleton hurts a skeleton
		if (event.getDamager() instanceof Skeleton && event.getEntity() instanceof Skeleton) {
			event.setCancelled(true);
		}
		// If a witch hurts an enderman
		if (event.getDamager() instanceof Witch && event.getEntity() instanceof Enderman) {
			event.setCancelled(true);
		}
		//If a zombie hurts an enderman
		if (event.getDamager() instanceof Zombie && event.getEntity() instanceof Enderman) {
			event.setCancelled(true);
		}
		//If a wither hurts an enderman
		if (event.getDamager() instanceof Wither && event.getEntity() instanceof Enderman) {
			event.setCancelled(true);
		}
		//If a creeper hurts an enderman
		if (event.getDamager() instanceof Creeper && event.getEntity() instanceof Enderman) {
			event.setCancelled(true);
		}
	}

	// Stops Endermen from Teleporting
	@EventHandler
	public void stopTeleport(EntityTeleportEvent e) {
		if (e.getEntity() instanceof Enderman) {
			e.setCancelled(true);
		}
	}

	// Stops endermen from taking damage
	@EventHandler
	public void checkDamage(EntityDamageEvent event) {
		if (event.getEntity() instanceof Enderman) {
			event.setCancelled(true);
		}
	}

	// Stops entities from catching fire during the day
	@EventHandler
	public void mobsOnFire(EntityCombustEvent event) {
		// This cancels every combustion while it is day, not only sunlight, and for players too.
		if (this.day()) {
			event.setCancelled(true);
		}
	}

	// Gets the time of day in Minecraft. 12300 is nighttime
	private boolean day() {
		// Day is any time below 12300 or above 23850 in the world named Fortress, whichever world
		// the entity is in: 6000 counts as day, 18000 as night.
		Server server = Bukkit.getServer();
		long time = server.getWorld("Fortress").getTime();
		return time < 12300 || time > 23850;
	}
}
