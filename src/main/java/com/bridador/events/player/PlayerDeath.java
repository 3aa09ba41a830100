/*
 * Applies death penalties according to the game phase. After the game starts but before the
 * battle, a death costs coins and the coin counter in hotbar slot 8 is redrawn. Once the battle
 * has started, the dead player is removed from their team and made a spectator. If that leaves a
 * team empty, the other side is announced as winner and Game.stop() is called.
 */
package com.bridador.events.player;

import com.bridador.GameMainClass;
import com.bridador.GamePlayer;
import com.bridador.events.MGListener;
import com.bridador.handlers.Game;
import com.bridador.teams.Teams;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerDeath extends MGListener {

	public PlayerDeath(GameMainClass pl) {
		super(pl);
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		Player player = event.getEntity();
		
		if (Game.hasStarted() && !Game.hasBattleStarted()) {
            // Under 20 coins the whole balance is lost. The message is sent before the deduction,
            // so it shows the full amount.
            if (GamePlayer.getPlayer(player.getUniqueId()).coins < 20) {
                player.sendMessage(ChatColor.RED + "You lost " + ChatColor.GREEN +  GamePlayer.getPlayer(player.getUniqueId()).coins + ChatColor.RED + " coins");
                takeCoins(player, GamePlayer.getPlayer(player.getUniqueId()).coins);
            }
            if (GamePlayer.getPlayer(player.getUniqueId()).coins >= 20) {
                // From 20 coins up, half is lost, rounded down by integer division, so 35 coins
                // loses 17.
                int lost = GamePlayer.getPlayer(player.getUniqueId()).coins / 2;
                takeCoins(player, lost);
                player.sendMessage(ChatColor.RED + "You lost " + ChatColor.GREEN +  lost  + ChatColor.RED + " coins");
            }
		}
		
		if (Game.hasStarted() && Game.hasBattleStarted()) {
			if (Teams.isInTeam(player)) {
				Teams.removeFromRed(player);
			}
			if (Teams.isInBlueTeam(player)) {
				Teams.removeFromBlue(player);
			}
			player.setGameMode(GameMode.SPECTATOR);
			
			// Both checks run after the removal above, so the death that empties a team ends the
			// game at once.
			if (Teams.getBlueTeam().isEmpty()) {
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "-------------------");
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "|" + ChatColor.RED + "Red" + ChatColor.GOLD + " has won the game!" + ChatColor.DARK_PURPLE + "|");
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "-------------------");
                Game.stop();
            }

			if (Teams.getRedTeam().isEmpty()) {
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "--------------------");
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "|" + ChatColor.BLUE + "Blue" + ChatColor.GOLD + " has won the game!" + ChatColor.DARK_PURPLE + "|");
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "--------------------");
                Game.stop();
            }
		}
	}

    /**
     * Deducts amount through GamePlayer.takeCoins and rebuilds the counter item in hotbar slot 8
     * from the remaining total.
     */
    private void takeCoins(Player p, int amount) {
        GamePlayer player = GamePlayer.getPlayer(p.getUniqueId());
        player.takeCoins(amount);
        ItemStack coins = itemName(new ItemStack(Material.DOUBLE_PLANT), ChatColor.GOLD + "Coins: " + ChatColor.GREEN +  player.coins);
        p.getInventory().setItem(8, coins);
    }

    private ItemStack itemName(ItemStack item, String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
}
