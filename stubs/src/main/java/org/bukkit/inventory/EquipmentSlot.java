// Stand-in for the Bukkit 1.11 host: the hand a player uses.
package org.bukkit.inventory;

public enum EquipmentSlot {
	HAND
}
