// Stand-in for the Bukkit 1.11 host: the inventories a player has open, the top one over their own.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {

	public abstract Inventory getTopInventory();

	public abstract HumanEntity getPlayer();
}
