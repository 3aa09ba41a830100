// Stand-in for the Bukkit 1.11 host: a cave spider, which is a spider.
package org.bukkit.entity;

public interface CaveSpider extends Spider {
}
