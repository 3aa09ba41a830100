// Stand-in for the Bukkit 1.11 host: the server itself, which loads a plugin through its plugin.yml and runs it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.nametagedit.plugin.NametagEdit;

public class Host implements Server {

	public final List<Throwable> errors = new ArrayList<Throwable>();
	public final List<String> consoleMessages = new ArrayList<String>();
	public final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			consoleMessages.add(message);
			log("[console] " + message);
		}
	};

	private final File pluginsFolder;
	private final Map<String, HostWorld> worlds = new LinkedHashMap<String, HostWorld>();
	private final Map<String, HostPlayer> players = new LinkedHashMap<String, HostPlayer>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final HostPluginManager pluginManager = new HostPluginManager(this);
	private final HostScheduler scheduler = new HostScheduler(this);

	public Host(File pluginsFolder, String... worldNames) {
		this.pluginsFolder = pluginsFolder;
		for (String name : worldNames) {
			worlds.put(name, new HostWorld(this, name));
		}
		Bukkit.setServer(this);
		NametagEdit.setApi((player, prefix) -> ((HostPlayer) player).nametagPrefix = prefix);
	}

	// Loads the plugin at a jar or class folder the way a server does: plugin.yml names its main class and commands.
	public Plugin loadPlugin(File location) throws Exception {
		PluginClassLoader loader = new PluginClassLoader(location.toURI().toURL(), getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<String, PluginCommand> pluginCommands = new HashMap<String, PluginCommand>();
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object command : ((Map<?, ?>) declared).keySet()) {
				pluginCommands.put(command.toString(), new PluginCommand(command.toString()));
			}
		}
		commands.putAll(pluginCommands);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		File configFile = new File(new File(pluginsFolder, name), "config.yml");
		plugin.init(this, configFile, new HostConfig(configFile, loader.findResource("config.yml")), pluginCommands);
		log("Enabling " + name + " " + description.get("version"));
		plugin.onEnable();
		plugins.add(plugin);
		return plugin;
	}

	public void stop() {
		// Plugins are disabled in load order here, unlike Bukkit, which disables them in reverse
		// order.
		for (Plugin plugin : plugins) {
			plugin.onDisable();
		}
		log("Stopped");
	}

	public HostPlayer join(String name) {
		AsyncPlayerPreLoginEvent login = new AsyncPlayerPreLoginEvent(name);
		// The pre-login event runs on the calling thread here, unlike Bukkit, which fires it off
		// the main server thread.
		pluginManager.callEvent(login);
		if (login.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
			log(name + " could not log in: " + login.getKickMessage());
			return null;
		}
		// New players appear at a fixed point in the first world here, rather than at the world
		// spawn or their saved location as in Bukkit.
		HostWorld world = worlds.values().iterator().next();
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
		HostPlayer player = new HostPlayer(this, name, uuid, new Location(world, 0.5, 64, 0.5));
		players.put(name, player);
		log(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(String name) {
		leave(players.get(name), name + " left the game");
	}

	// The player still counts as online while the quit event runs.
	void leave(HostPlayer player, String quitMessage) {
		PlayerQuitEvent quit = new PlayerQuitEvent(player, quitMessage);
		pluginManager.callEvent(quit);
		players.remove(player.getName());
		if (quit.getQuitMessage() != null) {
			log(quit.getQuitMessage());
		}
	}

	// A command line as a player or the console types it, with or without its slash.
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void passSeconds(int seconds) {
		for (int tick = 0; tick < seconds * 20; tick++) {
			scheduler.tick();
		}
	}

	void error(String what, Throwable cause) {
		errors.add(cause);
		System.err.println(what);
		cause.printStackTrace();
	}

	void log(String line) {
		System.out.println(ChatColor.stripColor(line));
	}

	@Override
	public Collection<HostPlayer> getOnlinePlayers() {
		// A snapshot copy that later joins and quits leave unchanged, unlike Bukkit's live,
		// read-only view.
		return new ArrayList<HostPlayer>(players.values());
	}

	@Override
	public int broadcastMessage(String message) {
		// Every player gets the message here, unlike Bukkit, which sends a broadcast only to
		// holders of the bukkit.broadcast.user permission.
		for (HostPlayer player : players.values()) {
			player.messages.add(message);
		}
		log("[all] " + message);
		return players.size();
	}

	@Override
	public HostPlayer getPlayerExact(String name) {
		return players.get(name);
	}

	@Override
	public HostWorld getWorld(String name) {
		return worlds.get(name);
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is ignored here, unlike Bukkit, which keeps it as the new inventory's holder.
		return new HostInventory(size, title);
	}

	@Override
	public ItemFactory getItemFactory() {
		// Every material, air included, gets a fresh blank meta here, unlike Bukkit, whose item
		// factory gives null for air.
		return material -> new HostItemMeta();
	}

	@Override
	public HostPluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public HostScheduler getScheduler() {
		return scheduler;
	}

	// The console: join NAME, quit NAME, NAME: text, /command, wait SECONDS, stop.
	public void command(String line) {
		if (line.startsWith("join ")) {
			join(line.substring(5).trim());
		} else if (line.startsWith("quit ")) {
			quit(line.substring(5).trim());
		} else if (line.startsWith("wait ")) {
			passSeconds(Integer.parseInt(line.substring(5).trim()));
		} else if (line.startsWith("/")) {
			dispatch(console, line);
		} else if (line.contains(": ") && players.containsKey(line.substring(0, line.indexOf(": ")))) {
			players.get(line.substring(0, line.indexOf(": "))).chat(line.substring(line.indexOf(": ") + 2));
		} else if (!line.trim().isEmpty()) {
			log("Unknown line: " + line);
		}
	}

	// java standin.Host PLUGIN_JAR [WORLD ...]
	public static void main(String[] args) throws Exception {
		String[] worldNames = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[] { "world" };
		Host host = new Host(new File("plugins"), worldNames);
		host.loadPlugin(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				host.command(line);
			} catch (RuntimeException ex) {
				host.error("Could not run: " + line, ex);
			}
		}
		host.stop();
	}

	// Loads the plugin's own classes itself, so that each load starts from fresh statics; the rest comes from the server.
	private static final class PluginClassLoader extends URLClassLoader {

		PluginClassLoader(URL location, ClassLoader server) {
			super(new URL[] { location }, server);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null && findResource(name.replace('.', '/') + ".class") != null) {
					loaded = findClass(name);
				}
				return loaded != null ? loaded : super.loadClass(name, resolve);
			}
		}
	}
}
