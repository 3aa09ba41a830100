/*
 * Handles the team-selection command before a match begins. A player names red or blue and joins
 * it, unless it is already their team or joining would leave it larger than the other. Membership
 * is looked up by player name, and a switch removes the player from the opposite team first.
 */
package com.bridador.commands;

import com.bridador.handlers.Game;
import com.bridador.teams.TeamType;
import com.bridador.teams.Teams;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChooseTeam implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			// Teams are locked once either the game or the battle has started.
			if(!Game.hasStarted() && !Game.hasBattleStarted()) {
			Player p = (Player) sender;
			
			if(args.length >= 1) {
				
				String team = args[0];
				
				if(team.equalsIgnoreCase("blue")) {
					if(Teams.getBlueTeam().contains(p.getName())) {
						p.sendMessage(ChatColor.DARK_RED + "You are already in " + ChatColor.BLUE + "Blue" + ChatColor.DARK_RED + " team!");
						return false;
					}
					
					if(Teams.getBlueTeam().size() != 0) {
						// A team is full if it already outnumbers the other, or the two are level
						// and the player is already in a team. At 2 v 2, a red player switching is
						// refused because it would give 3 v 1. An empty team is always open.
						if(Teams.getBlueTeam().size() > Teams.getRedTeam().size() || (Teams.getBlueTeam().size() == Teams.getRedTeam().size() && Teams.isInTeam(p))) {
							p.sendMessage(ChatColor.RED + "This team is full");
							return false;
						}
					}
					
					
					if(Teams.getRedTeam().contains(p.getName())) {
						Teams.removeFromRed(p);
					}
					Teams.addToTeam(TeamType.BLUE, p);
					p.sendMessage("You joined " + ChatColor.BLUE + "Blue" + ChatColor.WHITE + " team!");
					return true;
					
				} else if(team.equalsIgnoreCase("red")) {
					
					if(Teams.getRedTeam().contains(p.getName())) {
						p.sendMessage(ChatColor.DARK_RED + "You are already in " + ChatColor.RED + "Red" + ChatColor.DARK_RED + " team!");
						return false;
					}
					
					if(Teams.getRedTeam().size() !=0) {
						if(Teams.getRedTeam().size() > Teams.getBlueTeam().size() || (Teams.getRedTeam().size() == Teams.getBlueTeam().size() && Teams.isInTeam(p))) {
							p.sendMessage(ChatColor.RED + "This team is full");
							return false;
						}
					}
					
					
					if(Teams.getBlueTeam().contains(p.getName())) {
						Teams.removeFromBlue(p);
					}
					Teams.addToTeam(TeamType.RED, p);
					p.sendMessage("You joined " + ChatColor.RED + "Red" + ChatColor.WHITE + " team!");
					return true;
					
				}
				
			}
			// Reached when no argument is given or it names neither team; the method then returns
			// false.
			p.sendMessage(ChatColor.YELLOW + "Usage: " + ChatColor.GRAY + "/team (red, blue)");
			} else {
				sender.sendMessage(ChatColor.RED + "You can't switch teams in game!");
				return false;
			}
		} else {
			sender.sendMessage(ChatColor.RED + "You can't use this command!");
			return false;
		}
		
		
		return false;
	}

}
