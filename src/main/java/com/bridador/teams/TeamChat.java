/*
 * Reroutes every chat message into a formatted broadcast or a team-only delivery, and cancels the
 * original so the default chat line is not shown. Players in neither team speak to everyone as
 * spectators. Team members reach everyone only by starting the message with '!', which is
 * stripped, and otherwise their text goes only to online members of their own team. Blue
 * membership is checked first, so a name in both lists is treated as blue.
 */
package com.bridador.teams;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class TeamChat implements Listener {
    @EventHandler
    public void playerChat(AsyncPlayerChatEvent event) {

        Player player = event.getPlayer();

        if (!Teams.isInTeam(player)) {
            // The loop only guards the broadcast: it sends once for the first non-null online
            // player and returns, so the message is not repeated per player.
            for (Player p : Bukkit.getOnlinePlayers()) {
                if (p != null) {
                    Bukkit.broadcastMessage(ChatColor.GRAY + "(SPECTATOR) " + ChatColor.YELLOW + event.getPlayer().getName() + ChatColor.WHITE + ": " + event.getMessage());
                    event.setCancelled(true);
                    return;
                }
            }
        }
        for (Player players : Bukkit.getOnlinePlayers()) {
            if (players != null) {
                if (event.getMessage().startsWith("!")) {
                    if (Teams.isInBlueTeam(player)) {
                        Bukkit.broadcastMessage(ChatColor.DARK_RED + "(GLOBAL) " + ChatColor.BLUE + event.getPlayer().getName() + ChatColor.WHITE + ": " + event.getMessage().substring(1));
                        event.setCancelled(true);
                        return;
                    } else if (Teams.isInRedTeam(player)) {
                        Bukkit.broadcastMessage(ChatColor.DARK_RED + "(GLOBAL) " + ChatColor.RED + event.getPlayer().getName() + ChatColor.WHITE + ": " + event.getMessage().substring(1));
                        event.setCancelled(true);
                        return;
                    }
                }
            }
        }
        if (Teams.isInBlueTeam(player)) {
            for (String blueTeam : Teams.getBlueTeam()) {
                // Names of offline players give null and are skipped; the event is cancelled only
                // once some team member, normally the sender, is found online.
                Player p = Bukkit.getPlayerExact(blueTeam);
                if (p != null) {
                    p.sendMessage(ChatColor.AQUA + "(TEAM) " + ChatColor.BLUE + event.getPlayer().getName() + ChatColor.WHITE + ": " + event.getMessage());
                    event.setCancelled(true);
                }
            }
        } else if (Teams.isInRedTeam(player)) {
            for (String redTeam : Teams.getRedTeam()) {
                Player p = Bukkit.getPlayerExact(redTeam);
                if (p != null) {
                    p.sendMessage(ChatColor.AQUA + "(TEAM) " + ChatColor.RED + event.getPlayer().getName() + ChatColor.WHITE + ": " + event.getMessage());
                    event.setCancelled(true);
                }
            }
        }
    }
}
