// Stand-in for the Bukkit 1.11 host: a zombie.
package org.bukkit.entity;

public interface Zombie extends Monster {

	boolean isBaby();

	void setBaby(boolean flag);
}
