// Stand-in for the Bukkit 1.11 host: a stack of items of one material.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Wool;

public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this(type, amount, damage, null);
	}

	// A data value given here is the stack's durability too.
	public ItemStack(Material type, int amount, short damage, Byte data) {
		this.type = type;
		this.amount = amount;
		this.durability = data == null ? damage : data;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public MaterialData getData() {
		if (type == Material.WOOL) {
			return new Wool(DyeColor.getByWoolData((byte) durability));
		}
		return new MaterialData(type, (byte) durability);
	}

	public boolean hasItemMeta() {
		// Only a display name or lore counts here, unlike Bukkit, where any non-empty meta, such
		// as enchantments, counts.
		return meta != null && (meta.hasDisplayName() || meta.hasLore());
	}

	public ItemMeta getItemMeta() {
		return meta == null ? Bukkit.getItemFactory().getItemMeta(type) : meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		// Always true here, unlike Bukkit, which returns false for meta that does not fit the
		// material.
		return true;
	}

	// Same material, durability and meta: the stacks may merge.
	public boolean isSimilar(ItemStack stack) {
		return stack != null && stack.type == type && stack.durability == durability
				&& stack.hasItemMeta() == hasItemMeta() && (!hasItemMeta() || meta.equals(stack.meta));
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		return copy;
	}
}
