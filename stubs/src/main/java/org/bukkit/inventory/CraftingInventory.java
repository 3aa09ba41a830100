// Stand-in for the Bukkit 1.11 host: a crafting grid with its recipe and result.
package org.bukkit.inventory;

public interface CraftingInventory extends Inventory {

	Recipe getRecipe();

	ItemStack getResult();

	void setResult(ItemStack newResult);
}
