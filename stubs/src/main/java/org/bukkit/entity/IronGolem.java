// Stand-in for the Bukkit 1.11 host: an iron golem.
package org.bukkit.entity;

public interface IronGolem extends LivingEntity {
}
