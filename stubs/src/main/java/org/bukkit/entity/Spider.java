// Stand-in for the Bukkit 1.11 host: a spider.
package org.bukkit.entity;

public interface Spider extends Monster {
}
