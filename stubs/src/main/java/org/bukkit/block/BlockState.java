// Stand-in for the Bukkit 1.11 host: a snapshot of a block's state.
package org.bukkit.block;

public interface BlockState {
}
