/*
 * Keeps team membership as two static lists of player names, shared by every caller until
 * clearTeams empties them. Adding a player sets a nametag prefix through NametagEdit, and the
 * remove methods leave that prefix untouched.
 */
package com.bridador.teams;

import com.nametagedit.plugin.NametagEdit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Teams
{

	private static List<String> redTeam = new ArrayList<String>();
	private static List<String> blueTeam = new ArrayList<String>();

	/**
	 * There is no duplicate or cross-team check, so adding twice stores the name twice and a
	 * player can end up in both lists.
	 */
	public static void addToTeam(TeamType type, Player p)
	{
		switch (type)
		{
		case RED:
			redTeam.add(p.getName());
			NametagEdit.getApi().setPrefix(p, "§c");
			break;

		case BLUE:
			blueTeam.add(p.getName());
			NametagEdit.getApi().setPrefix(p, "§9");
			break;
		}
	}

	public static boolean isInRedTeam(Player p) {
		return redTeam.contains(p.getName());
	}

	public static boolean isInBlueTeam(Player p) {
		return blueTeam.contains(p.getName());
	}

	public static boolean isInTeam(Player p) {
		return (blueTeam.contains(p.getName())) || redTeam.contains(p.getName());
	}

	public static void clearTeams() {
		redTeam.clear();
		blueTeam.clear();
	}

	/**
	 * Returns the live list itself, so a caller that modifies it changes team state directly.
	 */
	public static List<String> getRedTeam() {
		return redTeam;
	}

	public static List<String> getBlueTeam() {
		return blueTeam;
	}

	public static List<String> getAllTeams() {
		List<String> teams = new ArrayList<String>();
		teams.addAll(redTeam);
		teams.addAll(blueTeam);
		return teams;
	}

	/**
	 * List.remove drops only the first matching entry, so a name added twice stays listed once.
	 */
	public static void removeFromTeams(Player p) {
		if (isInRedTeam(p) || isInBlueTeam(p))
		{
			redTeam.remove(p.getName());
			blueTeam.remove(p.getName());
		}
	}

	public static void removeFromRed(Player p) {
		if (isInRedTeam(p))
		{
			redTeam.remove(p.getName());
		}
	}

	public static void removeFromBlue(Player p) {
		if (isInBlueTeam(p))
		{
			blueTeam.remove(p.getName());
		}
	}
}
