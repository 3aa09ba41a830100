// Stand-in for the Bukkit 1.11 host: an inventory of slots; stacks merge up to the server item's stack size.
package standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import net.minecraft.server.v1_11_R1.Item;

public class HostInventory implements Inventory {

	private final ItemStack[] slots;
	private final String title;

	HostInventory(int size, String title) {
		this.slots = new ItemStack[size];
		this.title = title;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public ItemStack getItem(int index) {
		return slots[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	@Override
	public ItemStack[] getContents() {
		return slots.clone();
	}

	@Override
	public void setContents(ItemStack[] items) {
		Arrays.fill(slots, null);
		System.arraycopy(items, 0, slots, 0, Math.min(items.length, slots.length));
	}

	// The slots that hold goods: all of them, but for a player's inventory.
	@Override
	public ItemStack[] getStorageContents() {
		return Arrays.copyOf(slots, storageSize());
	}

	int storageSize() {
		return slots.length;
	}

	// Fills matching stacks first, then empty slots; returns what did not fit, by argument index.
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = items[i].clone();
			int maxStack = Item.of(item.getType()).getMaxStackSize();
			for (int slot = 0; slot < storageSize() && item.getAmount() > 0; slot++) {
				if (slots[slot] != null && slots[slot].isSimilar(item) && slots[slot].getAmount() < maxStack) {
					int moved = Math.min(item.getAmount(), maxStack - slots[slot].getAmount());
					slots[slot].setAmount(slots[slot].getAmount() + moved);
					item.setAmount(item.getAmount() - moved);
				}
			}
			for (int slot = firstEmpty(); slot != -1 && item.getAmount() > 0; slot = firstEmpty()) {
				ItemStack stack = item.clone();
				stack.setAmount(Math.min(item.getAmount(), maxStack));
				slots[slot] = stack;
				item.setAmount(item.getAmount() - stack.getAmount());
			}
			if (item.getAmount() > 0) {
				leftover.put(i, item);
			}
		}
		return leftover;
	}

	// Takes the amount from similar stacks; returns what could not be found, by argument index.
	@Override
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int toRemove = items[i].getAmount();
			for (int slot = 0; slot < slots.length && toRemove > 0; slot++) {
				if (slots[slot] != null && slots[slot].isSimilar(items[i])) {
					int taken = Math.min(toRemove, slots[slot].getAmount());
					slots[slot].setAmount(slots[slot].getAmount() - taken);
					if (slots[slot].getAmount() == 0) {
						slots[slot] = null;
					}
					toRemove -= taken;
				}
			}
			if (toRemove > 0) {
				ItemStack missing = items[i].clone();
				missing.setAmount(toRemove);
				leftover.put(i, missing);
			}
		}
		return leftover;
	}

	@Override
	public boolean contains(Material material) {
		return contains(material, 1);
	}

	// The amounts of all stacks of the material add up.
	@Override
	public boolean contains(Material material, int amount) {
		int found = 0;
		for (ItemStack item : slots) {
			if (item != null && item.getType() == material) {
				found += item.getAmount();
			}
		}
		return found >= amount;
	}

	@Override
	public int firstEmpty() {
		for (int slot = 0; slot < storageSize(); slot++) {
			if (slots[slot] == null) {
				return slot;
			}
		}
		return -1;
	}

	@Override
	public void clear() {
		Arrays.fill(slots, null);
	}
}
