/*
 * Cancels every weather change event it receives, so the current weather stays in place.
 */
package com.bridador.other;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class HateWeather implements Listener{
	
	@EventHandler
	public void onWeatherChange(WeatherChangeEvent event){
		event.setCancelled(true);
	}
}
