/*
 * Runs the lobby countdown: each run shows the remaining time as every player's level, announces
 * it and decrements it. At 0 it restarts the countdown through the plugin when Game.canStart() is
 * false, and otherwise starts a new Game and stops this countdown.
 */
package com.bridador.threads;

import com.bridador.GameMainClass;
import com.bridador.handlers.Game;
import com.bridador.utils.ChatUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class StartCountdown extends BukkitRunnable {

    private GameMainClass plugin;
    private int timeUntilStart;

    public StartCountdown(GameMainClass pl, int time) {
        plugin = pl;
        timeUntilStart = time;
    }

    @Override
    public void run() {

        for (Player p : Bukkit.getOnlinePlayers()) {
            p.setLevel(timeUntilStart);

            if (timeUntilStart <= 5)
                p.getWorld().playSound(p.getLocation(), Sound.BLOCK_WOODEN_TRAPDOOR_OPEN, 1, 1);
        }

        if (timeUntilStart == 0) {
            if (!Game.canStart()) {
                plugin.restartCountdown();
                ChatUtilities.broadcast("Not enough players. Restarting countdown!");
                return;
            }

            Game game = new Game(plugin);
            game.start();
            plugin.stopCountdown();
            return;
        }

        // Multiples of 10 are announced in plain text, and from 5 down to 1 a yellow message also
        // appears, since 0 returned above. Starting at 30 gives messages at 30, 20, 10 and 5
        // through 1.
        if (timeUntilStart % 10 == 0) {
            ChatUtilities.broadcast(String.valueOf(timeUntilStart) + " seconds until the game starts");
        }

        if (timeUntilStart <= 5) {
            ChatUtilities.broadcast(ChatColor.YELLOW + String.valueOf(timeUntilStart) + ChatColor.WHITE + " seconds until the game starts");
        }

        timeUntilStart--;
    }
}
