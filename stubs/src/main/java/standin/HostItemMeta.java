// Stand-in for the Bukkit 1.11 host: an item's display name and lore.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps only a display name and lore, unlike Bukkit's item meta, which also holds enchantments and
 * flags.
 */
public class HostItemMeta implements ItemMeta {

	private String displayName;
	private List<String> lore = new ArrayList<String>();

	@Override
	public boolean hasDisplayName() {
		return displayName != null;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public boolean hasLore() {
		return !lore.isEmpty();
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? new ArrayList<String>() : new ArrayList<String>(lore);
	}

	@Override
	public HostItemMeta clone() {
		HostItemMeta copy = new HostItemMeta();
		copy.displayName = displayName;
		copy.lore = new ArrayList<String>(lore);
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof HostItemMeta && String.valueOf(displayName).equals(String.valueOf(((HostItemMeta) other).displayName))
				&& lore.equals(((HostItemMeta) other).lore);
	}

	@Override
	public int hashCode() {
		return String.valueOf(displayName).hashCode() * 31 + lore.hashCode();
	}
}
