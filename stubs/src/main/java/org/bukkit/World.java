// Stand-in for the Bukkit 1.11 host: a world.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

public interface World {

	String getName();

	long getTime();

	Block getBlockAt(int x, int y, int z);

	Entity spawnEntity(Location location, EntityType type);

	<T extends Entity> T spawn(Location location, Class<T> clazz);

	Item dropItemNaturally(Location location, ItemStack item);

	boolean createExplosion(Location location, float power, boolean setFire);

	LightningStrike strikeLightning(Location location);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void playEffect(Location location, Effect effect, int data);

	<T> void playEffect(Location location, Effect effect, T data);
}
