// Stand-in for the Bukkit 1.11 host: registers listeners and passes events to them.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
