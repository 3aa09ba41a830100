/*
 * Bukkit plugin entry point that wires the game together when the server enables it: it attaches
 * executors to three commands, registers the event listeners, merges config defaults, sets the
 * game state to lobby and clears the teams. On enable it also schedules three repeating tasks at
 * once: the start countdown, the preparation countdown and the end timer. Their scheduler ids are
 * kept in fields so the stop methods can cancel each task later.
 */
package com.bridador;

import com.bridador.blocks.BlockBreak;
import com.bridador.blocks.BlockInteraction;
import com.bridador.blocks.CraftingRestrictions;
import com.bridador.blocks.Spawners;
import com.bridador.commands.ChooseTeam;
import com.bridador.commands.SpawnGoldkeeper;
import com.bridador.commands.SpawnShopkeeper;
import com.bridador.events.npcsAndMobs.GoldForMobs;
import com.bridador.events.npcsAndMobs.VillagerStores;
import com.bridador.events.npcsAndMobs.VillagerTrade;
import com.bridador.events.player.AsyncPlayerPreLogin;
import com.bridador.events.player.ChooseTeamWithWool;
import com.bridador.events.player.PlayerDeath;
import com.bridador.events.player.PlayerJoin;
import com.bridador.events.player.PlayerQuit;
import com.bridador.other.CancelDamage;
import com.bridador.other.HateWeather;
import com.bridador.other.ProjectileHit;
import com.bridador.teams.EntityDamageByEntity;
import com.bridador.teams.TeamChat;
import com.bridador.teams.Teams;
import com.bridador.threads.GameEnd;
import com.bridador.threads.GamePrepTime;
import com.bridador.threads.StartCountdown;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class GameMainClass extends JavaPlugin {
	
	/**
	 * Bukkit scheduler ids of the three repeating tasks; -1 means not scheduled, and each stop
	 * method checks for a non-negative id before cancelling.
	 */
	private int startCountdownId = -1;
	private int prepTimeCountdownId = -1;
	private int endTimeid = -1;

	@Override
	public void onEnable() {
		registerCommands();
		registerEvents();
		// copyDefaults(true) fills keys missing from the loaded config with the bundled defaults,
		// and saveConfig then writes the merged result to disk.
		registerConfig();

		
		// The lobby state is set before the countdown tasks are scheduled.
		GameState.setState(GameState.IN_LOBBY);
		startCountdown();
		
		prepTimeCountdown();
		
		timeForReload();
		
		Teams.clearTeams();
		
	}

	@Override
	public void onDisable() {
		 
	}

	private void registerCommands() {
		this.getCommand("shopkeeper").setExecutor(new SpawnShopkeeper());
		this.getCommand("goldkeeper").setExecutor(new SpawnGoldkeeper());
		this.getCommand("team").setExecutor(new ChooseTeam());
	}

	private void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new VillagerStores(), this);
		pm.registerEvents(new ProjectileHit(), this);
		pm.registerEvents(new VillagerTrade(), this);
		pm.registerEvents(new HateWeather(), this);
		pm.registerEvents(new BlockBreak(), this);
		pm.registerEvents(new GoldForMobs(), this);
		pm.registerEvents(new CancelDamage(), this);
		pm.registerEvents(new PlayerJoin(this), this);
		pm.registerEvents(new PlayerQuit(this), this);
		pm.registerEvents(new PlayerDeath(this), this);
		pm.registerEvents(new AsyncPlayerPreLogin(this), this);
		pm.registerEvents(new EntityDamageByEntity(this), this);
		pm.registerEvents(new BlockInteraction(), this);
		pm.registerEvents(new CraftingRestrictions(), this);
		pm.registerEvents(new Spawners(), this);
		pm.registerEvents(new ChooseTeamWithWool(), this);
		pm.registerEvents(new TeamChat(), this);
	}

	public void registerConfig() {
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void startCountdown() {
		// The delay and period are in ticks, so with 20 each the task first runs one tick-second
		// after scheduling and then once per second; 60 is handed to the StartCountdown instance.
		this.startCountdownId = this.getServer().getScheduler().scheduleSyncRepeatingTask(
				this, new StartCountdown(this, 60), 20L, 20L);
	}
	
	public void stopCountdown() {
		// scheduleSyncRepeatingTask returns -1 when scheduling fails, which this check skips; the
		// id is not reset after cancelling.
		if(this.startCountdownId >= 0) {
			this.getServer().getScheduler().cancelTask(this.startCountdownId);
		}
	}
	
	public void restartCountdown() {
		// Cancelling first keeps two StartCountdown tasks from running side by side; the
		// replacement is a new instance built again with 60.
		stopCountdown();
		startCountdown();
	}

	public void prepTimeCountdown() {
		// Same one-second cadence as the start countdown, with 900 passed to GamePrepTime.
		this.prepTimeCountdownId = this.getServer().getScheduler().scheduleSyncRepeatingTask(
				this, new GamePrepTime(this, 900), 20L, 20L);
	}
	
	public void stopPrepCountDown() {
		if(this.prepTimeCountdownId >= 0) {
			this.getServer().getScheduler().cancelTask(this.prepTimeCountdownId);
		}
	}
	
	public void timeForReload() {
		// Same one-second cadence, with 15 passed to GameEnd.
		this.endTimeid = this.getServer().getScheduler().scheduleSyncRepeatingTask(
				this, new GameEnd(this, 15), 20L, 20L);
	}
	
	/**
	 * Only cancels the end-timer task.
	 */
	public void serverReload() {
		if(this.endTimeid >= 0) {
			this.getServer().getScheduler().cancelTask(this.endTimeid);
		}
	}
}
