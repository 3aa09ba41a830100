// Stand-in for the Bukkit 1.11 host: an experience orb.
package org.bukkit.entity;

public interface ExperienceOrb extends Entity {
}
