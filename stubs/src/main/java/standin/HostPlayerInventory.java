// Stand-in for the Bukkit 1.11 host: a player's inventory, 36 storage slots with a hotbar of nine, and the held slot.
package standin;

import org.bukkit.inventory.PlayerInventory;

public class HostPlayerInventory extends HostInventory implements PlayerInventory {

	private int heldSlot;

	HostPlayerInventory() {
		super(41, "Inventory");
	}

	@Override
	int storageSize() {
		return 36;
	}

	@Override
	public int getHeldItemSlot() {
		return heldSlot;
	}

	@Override
	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}
}
