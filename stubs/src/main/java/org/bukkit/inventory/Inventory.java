// Stand-in for the Bukkit 1.11 host: an inventory of item slots with a title.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public interface Inventory {

	String getTitle();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	ItemStack[] getStorageContents();

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	HashMap<Integer, ItemStack> removeItem(ItemStack... items);

	boolean contains(Material material);

	boolean contains(Material material, int amount);

	int firstEmpty();

	void clear();
}
