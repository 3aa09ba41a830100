// Stand-in for the Bukkit 1.11 host: the base of a plugin, with its config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private File configFile;
	private FileConfiguration config;
	private Map<String, PluginCommand> commands;

	// Called once by the server that loads the plugin, before onEnable.
	public final void init(Server server, File configFile, FileConfiguration config, Map<String, PluginCommand> commands) {
		this.server = server;
		this.configFile = configFile;
		this.config = config;
		this.commands = commands;
	}

	@Override
	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(configFile);
		} catch (IOException ex) {
			System.err.println("Could not save config to " + configFile + ": " + ex);
		}
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
