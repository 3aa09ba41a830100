// Stand-in for the Bukkit 1.11 host: an item stack lying in the world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {

	ItemStack getItemStack();
}
