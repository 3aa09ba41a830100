// Stand-in for the Bukkit 1.11 host: a crafting recipe.
package org.bukkit.inventory;

public interface Recipe {

	ItemStack getResult();
}
