/*
 * Counts endTime down while the game is ended and neither started nor in battle. It kicks every
 * online player when the count reads 5 and reloads the server through the plugin when it reaches
 * 0.
 */
package com.bridador.threads;

import com.bridador.GameMainClass;
import com.bridador.handlers.Game;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class GameEnd extends BukkitRunnable
{

	private GameMainClass plugin;
	private int endTime;

	public GameEnd(GameMainClass pl, int time)
	{
		plugin = pl;
		endTime = time;
	}

	@Override
	public void run()
	{

		for (Player player : Bukkit.getOnlinePlayers())
		{
			if (endTime == 5 && Game.hasEnded() && !Game.hasBattleStarted() && !Game.hasStarted())
			{
				player.kickPlayer("");
			}

		}

		if (endTime == 0)
		{
			plugin.serverReload();
			return;
		}

		if (Game.hasEnded() && !Game.hasBattleStarted() && !Game.hasStarted())
		{
			endTime--;
		}
	}
}
