// Stand-in for the Minecraft 1.11 server: the server's own item stack.
package net.minecraft.server.v1_11_R1;

import org.bukkit.Material;

public final class ItemStack {

	private final Material type;
	private final int count;
	private final short damage;

	public ItemStack(Material type, int count, short damage) {
		this.type = type;
		this.count = count;
		this.damage = damage;
	}

	public Item getItem() {
		return Item.of(type);
	}

	public Material getType() {
		return type;
	}

	public int getCount() {
		return count;
	}

	public short getDamage() {
		return damage;
	}
}
