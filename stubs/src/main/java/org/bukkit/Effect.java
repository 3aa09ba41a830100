// Stand-in for the Bukkit 1.11 host: the effects the plugin plays.
package org.bukkit;

public enum Effect {
	/**
	 * Only two effects exist here; Bukkit's enum has many more.
	 */
	STEP_SOUND, MOBSPAWNER_FLAMES
}
