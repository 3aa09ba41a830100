// Stand-in for the Bukkit 1.11 host: whatever owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
