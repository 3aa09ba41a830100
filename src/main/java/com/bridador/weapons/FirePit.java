package com.bridador.weapons;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class FirePit {

	// Sets fire in the air blocks within the radius around the location, on its level.
	public void surroundFlames(Location center, int radius) {
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				if (x * x + z * z <= radius * radius) {
					Block block = center.getWorld().getBlockAt(center.getBlockX() + x, center.getBlockY(), center.getBlockZ() + z);
					if (block.getType() == Material.AIR) {
						block.setType(Material.FIRE);
					}
				}
			}
		}
	}
}
