// Stand-in for the CraftBukkit 1.11 server: copies item stacks between the API and the server's own kind.
package org.bukkit.craftbukkit.v1_11_R1.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {

	private CraftItemStack() {
	}

	public static net.minecraft.server.v1_11_R1.ItemStack asNMSCopy(ItemStack original) {
		return new net.minecraft.server.v1_11_R1.ItemStack(original.getType(), original.getAmount(), original.getDurability());
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_11_R1.ItemStack original) {
		return new ItemStack(original.getType(), original.getCount(), original.getDamage());
	}
}
