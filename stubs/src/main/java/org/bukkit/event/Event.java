// Stand-in for the Bukkit 1.11 host: an event that listeners handle.
package org.bukkit.event;

public abstract class Event {
}
