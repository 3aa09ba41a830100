/*
 * A listener that only stores the plugin instance passed to its constructor.
 */
package com.bridador.events;

import com.bridador.GameMainClass;

import org.bukkit.event.Listener;

public class MGListener implements Listener{
	
	GameMainClass plugin;
	
	public MGListener(GameMainClass pl) {
		this.plugin = pl;
	}

}
