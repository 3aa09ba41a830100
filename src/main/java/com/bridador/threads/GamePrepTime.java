/*
 * Runs the preparation countdown before battle and decrements preperationTime only while
 * Game.hasStarted() holds, so it pauses otherwise. Each run copies the counter onto every player's
 * experience level, plays cue sounds and broadcasts milestone messages. At 0 it announces the
 * battle, calls battleStart on a new Game and asks the plugin to stop this countdown.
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

public class GamePrepTime extends BukkitRunnable {

    private GameMainClass plugin;
    private int preperationTime;

    public GamePrepTime(GameMainClass pl, int time) {
        plugin = pl;
        preperationTime = time;
    }

    @Override
    public void run() {

        for (Player p : Bukkit.getOnlinePlayers()) {
            // break leaves the whole loop, so no player is updated while the game has not started.
            if (!Game.hasStarted())
                break;

            p.setLevel(preperationTime);

            if (preperationTime == 900) {
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
            }

            if (preperationTime <= 5)
                p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

            if (preperationTime == 0)
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_ENDERDRAGON_GROWL, 1, 1);

        }

        // This return comes before the later broadcasts, so the '<= 10' message shows 10 down to 1
        // but never 0. The bass sound above still plays at 0, alongside the growl.
        if (preperationTime == 0) {

            ChatUtilities.broadcast(ChatColor.YELLOW + "" + ChatColor.BOLD + "Battle has started!");
            Game game = new Game(plugin);
            game.battleStart();
            plugin.stopPrepCountDown();
            return;
        }

        // The messages treat the counter as seconds: 600 is announced as 10 minutes, 420 as 7, 300
        // as 5 and 120 as 2.
        if (preperationTime == 600)
            ChatUtilities.broadcast(ChatColor.GREEN + "10" + ChatColor.WHITE + " minutes left for battle");

        if (preperationTime == 420)
            ChatUtilities.broadcast(ChatColor.GREEN + "7" + ChatColor.WHITE + " minutes left for battle");

        if (preperationTime == 300)
            ChatUtilities.broadcast(ChatColor.GREEN + "5" + ChatColor.WHITE + " minutes left for battle");

        if (preperationTime == 120)
            ChatUtilities.broadcast(ChatColor.GREEN + "2" + ChatColor.WHITE + " minutes left for battle");

        if (preperationTime == 60)
            ChatUtilities.broadcast("Battle starts in" + ChatColor.GREEN + " 1 " + ChatColor.WHITE + "minute!");

        if (preperationTime == 30)
            ChatUtilities.broadcast("Battle starts in" + ChatColor.YELLOW + " 30 " + ChatColor.WHITE + "seconds");

        if (preperationTime <= 10)
            ChatUtilities.broadcast("Battle starts in" + ChatColor.RED + " " + preperationTime + " " + ChatColor.WHITE + "seconds");

        if (Game.hasStarted())
            preperationTime--;

    }
}
