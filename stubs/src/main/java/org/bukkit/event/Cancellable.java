// Stand-in for the Bukkit 1.11 host: an event whose outcome a listener can cancel.
package org.bukkit.event;

public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
