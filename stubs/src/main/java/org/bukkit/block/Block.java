// Stand-in for the Bukkit 1.11 host: a block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {

	Material getType();

	void setType(Material type);

	byte getData();

	BlockState getState();

	Location getLocation();

	World getWorld();
}
