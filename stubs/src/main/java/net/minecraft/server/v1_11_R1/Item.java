// Stand-in for the Minecraft 1.11 server: the one item of each material, which holds its stack size.
package net.minecraft.server.v1_11_R1;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

public class Item {

	private static final Map<Material, Item> ITEMS = new EnumMap<Material, Item>(Material.class);

	protected int maxStackSize;

	private Item(int maxStackSize) {
		this.maxStackSize = maxStackSize;
	}

	public static synchronized Item of(Material type) {
		Item item = ITEMS.get(type);
		if (item == null) {
			item = new Item(type.getMaxStackSize());
			ITEMS.put(type, item);
		}
		return item;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}
}
