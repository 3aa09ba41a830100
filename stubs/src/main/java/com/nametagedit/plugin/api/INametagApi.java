// Stand-in for the NametagEdit plugin: its API, as far as the plugin calls it.
package com.nametagedit.plugin.api;

import org.bukkit.entity.Player;

public interface INametagApi {

	void setPrefix(Player player, String prefix);
}
