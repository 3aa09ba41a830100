// Stand-in for the Bukkit 1.11 host: a crafting grid is about to show its result.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Recipe;

public class PrepareItemCraftEvent extends Event {

	private final CraftingInventory inventory;

	public PrepareItemCraftEvent(CraftingInventory what) {
		inventory = what;
	}

	public CraftingInventory getInventory() {
		return inventory;
	}

	public Recipe getRecipe() {
		return inventory.getRecipe();
	}
}
