// Stand-in for the Bukkit 1.11 host: a player's inventory, with the slot held in hand.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	int getHeldItemSlot();

	void setHeldItemSlot(int slot);
}
