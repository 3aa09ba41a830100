// Stand-in for the Bukkit 1.11 host: a skeleton.
package org.bukkit.entity;

public interface Skeleton extends Monster {
}
