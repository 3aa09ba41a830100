// Stand-in for the Bukkit 1.11 host: a lightning strike.
package org.bukkit.entity;

public interface LightningStrike extends Entity {
}
