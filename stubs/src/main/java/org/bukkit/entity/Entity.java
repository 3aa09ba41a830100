// Stand-in for the Bukkit 1.11 host: an entity in a world.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {

	EntityType getType();

	String getName();

	UUID getUniqueId();

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	void setVelocity(Vector velocity);

	String getCustomName();

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);
}
