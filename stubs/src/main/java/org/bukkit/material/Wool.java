// Stand-in for the Bukkit 1.11 host: wool, whose data value is its colour.
package org.bukkit.material;

import org.bukkit.DyeColor;
import org.bukkit.Material;

public class Wool extends MaterialData {

	public Wool(DyeColor color) {
		super(Material.WOOL, color.getWoolData());
	}

	public DyeColor getColor() {
		return DyeColor.getByWoolData(getData());
	}
}
