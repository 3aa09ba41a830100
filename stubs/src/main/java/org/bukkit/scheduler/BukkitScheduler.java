// Stand-in for the Bukkit 1.11 host: runs tasks on the server's ticks, 20 a second.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	void cancelTask(int taskId);
}
