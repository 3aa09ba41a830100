/*
 * Builds item stacks with a display name and lore, translating '&' color codes in both.
 */
package com.bridador.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemParser
{

	public static ItemStack parse(Material material, byte data, int amount, String name, String... lore)
	{
		// The constructor takes durability 0 plus the data byte, and a null name keeps the item's
		// default name.
		ItemStack item = new ItemStack(material,amount, (short) 0, data);
		ItemMeta meta = item.getItemMeta();
		if(name != null){
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));}
		List<String> list = new ArrayList<String>();
		for(int i = 0; i < lore.length; i++){
			String st = lore[i];
			// Null and empty lore lines are dropped, and setLore always receives a list, which is
			// empty when no lines remain.
			if (st != null && st.length() > 0)
			{
				list.add(ChatColor.translateAlternateColorCodes('&', st));
			}
		}
		meta.setLore(list);
		item.setItemMeta(meta);
		return item;
	}
	

	public static ItemStack parse(Material material, String name, String... lore)
	{
		return parse(material, (byte) 0, 1, name, lore);
	}
}
