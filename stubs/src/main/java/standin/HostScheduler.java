// Stand-in for the Bukkit 1.11 host: repeating tasks that run as the host lets ticks pass.
package standin;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

public class HostScheduler implements BukkitScheduler {

	private final Host host;
	private final Map<Integer, Task> tasks = new TreeMap<Integer, Task>();
	private int lastId;
	private long tick;

	HostScheduler(Host host) {
		this.host = host;
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// The plugin argument is ignored in this stub, while Bukkit's scheduler rejects a null or
		// disabled plugin.
		tasks.put(++lastId, new Task(task, tick + delay, period));
		return lastId;
	}

	@Override
	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	// A task may cancel itself or schedule another while it runs.
	void tick() {
		tick++;
		for (Map.Entry<Integer, Task> entry : new ArrayList<Map.Entry<Integer, Task>>(tasks.entrySet())) {
			Task task = entry.getValue();
			if (tasks.get(entry.getKey()) == task && task.next <= tick) {
				task.next += task.period;
				try {
					task.runnable.run();
				} catch (RuntimeException ex) {
					host.error("Task " + entry.getKey() + " failed", ex);
				}
			}
		}
	}

	private static final class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
