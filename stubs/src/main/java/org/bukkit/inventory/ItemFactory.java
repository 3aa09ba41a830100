// Stand-in for the Bukkit 1.11 host: makes the meta of item stacks.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory {

	ItemMeta getItemMeta(Material material);
}
