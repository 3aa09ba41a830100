/*
 * Lets players pick a team with red or blue wool in hand. Red wool counts only for the four click
 * actions, while blue wool is checked for any interact action. Each side applies the same balance
 * rule against the other team's size. It then moves the player off the other team if needed, adds
 * them through Teams and tells them the outcome. Membership is tested by player name.
 */
package com.bridador.events.player;

import com.bridador.teams.TeamType;
import com.bridador.teams.Teams;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Wool;

public class ChooseTeamWithWool implements Listener{

    @EventHandler
    public void playerSmackWool(PlayerInteractEvent event){
        Player player = event.getPlayer();
        ItemStack item = player.getItemInHand();

        if(event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.LEFT_CLICK_AIR)  || event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.LEFT_CLICK_BLOCK))
        {
            // The cast relies on WOOL item data being a Wool object. Wool of any colour other than
            // red drops out of this block to the blue check below.
            if(item.getType().equals(Material.WOOL)){
                Wool redWool = (Wool) item.getData();
                if(redWool.getColor().equals(DyeColor.RED))
                {
                    if (Teams.getRedTeam().contains(player.getName())){
                        player.sendMessage(ChatColor.DARK_RED + "You are already in " + ChatColor.RED + "Red" + ChatColor.DARK_RED +" team!");
                        return;
                    }

                    else if(Teams.getRedTeam().size() == 0 || Teams.getRedTeam().size() < Teams.getBlueTeam().size() || (Teams.getRedTeam().size() == Teams.getBlueTeam().size() && !Teams.isInTeam(player))) {
                        // A player coming from blue is removed there first, so they are not left
                        // on both lists.
                        if (Teams.getBlueTeam().contains(player.getName())) {
                            Teams.removeFromBlue(player);
                        }
                        Teams.addToTeam(TeamType.RED, player);
                        player.sendMessage("You joined " + ChatColor.RED + "Red" + ChatColor.WHITE + " team!");
                        return;
                    } else {
                        player.sendMessage(ChatColor.RED + "This team is full");
                        return;
                    }
                }
            }
        }


        // This check sits outside the action test, so it runs for every PlayerInteractEvent
        // action, not only clicks.
        if(item.getType().equals(Material.WOOL)){
            Wool blueWool = (Wool) item.getData();
            if(blueWool.getColor().equals(DyeColor.BLUE))
            {
                if (Teams.getBlueTeam().contains(player.getName())){
                    player.sendMessage(ChatColor.DARK_RED + "You are already in " + ChatColor.BLUE + "Blue" + ChatColor.DARK_RED + " team!");
                    return;
                }
                else if(Teams.getBlueTeam().size() == 0 || Teams.getBlueTeam().size() < Teams.getRedTeam().size() || (Teams.getBlueTeam().size() == Teams.getRedTeam().size() && !Teams.isInTeam(player))) {
                    if (Teams.getRedTeam().contains(player.getName())) {
                        Teams.removeFromRed(player);
                    }
                    Teams.addToTeam(TeamType.BLUE, player);
                    player.sendMessage("You joined " + ChatColor.BLUE + "Blue" + ChatColor.WHITE + " team!");
                } else {
                    player.sendMessage(ChatColor.RED + "This team is full");
                }
            }
        }
    }
}
