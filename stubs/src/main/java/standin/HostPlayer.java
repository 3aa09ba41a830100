// Stand-in for the Bukkit 1.11 host: a player, who keeps what they receive and acts as a client would.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

public class HostPlayer extends HostLiving implements Player {

	public final List<String> messages = new ArrayList<String>();
	public final List<Sound> sounds = new ArrayList<Sound>();
	public final HostPlayerInventory inventory = new HostPlayerInventory();
	public GameMode gameMode = GameMode.SURVIVAL;
	public int level;
	public Location bedSpawn;
	public String nametagPrefix;
	public ItemStack cursor;

	private final Host host;
	private final String name;
	private Inventory openTop = new HostInventory(5, "Crafting");

	HostPlayer(Host host, String name, UUID uuid, Location location) {
		super(EntityType.PLAYER, uuid);
		this.host = host;
		this.name = name;
		this.world = (HostWorld) location.getWorld();
		this.location = location.clone();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		host.log("[" + name + "] " + message);
	}

	@Override
	public HostPlayerInventory getInventory() {
		return inventory;
	}

	// An empty hand holds air.
	@Override
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	@Override
	public InventoryView openInventory(Inventory top) {
		openTop = top;
		return getOpenInventory();
	}

	public InventoryView getOpenInventory() {
		final Inventory top = openTop;
		return new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return top;
			}

			@Override
			public HostPlayer getPlayer() {
				return HostPlayer.this;
			}
		};
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	@Override
	public void setBedSpawnLocation(Location location, boolean force) {
		bedSpawn = location.clone();
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
	}

	@Override
	public void kickPlayer(String message) {
		host.log(name + " was kicked: " + message);
		host.leave(this, name + " left the game");
	}

	// Types a chat line, or a command when it starts with a slash; chat nobody cancels goes to everyone.
	public void chat(String text) {
		if (text.startsWith("/")) {
			host.dispatch(this, text);
			return;
		}
		AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(this, text);
		host.getPluginManager().callEvent(chat);
		if (!chat.isCancelled()) {
			host.broadcastMessage("<" + name + "> " + text);
		}
	}

	// Clicks a slot of the top inventory or of their own; a click nobody cancels picks the item up.
	public void click(Inventory clicked, int slot) {
		InventoryClickEvent click = new InventoryClickEvent(getOpenInventory(), clicked, slot);
		host.getPluginManager().callEvent(click);
		if (!click.isCancelled()) {
			cursor = clicked.getItem(slot);
			clicked.setItem(slot, null);
		}
	}

	public void interact(Action action, Block clicked) {
		host.getPluginManager().callEvent(new PlayerInteractEvent(this, action, clicked, EquipmentSlot.HAND));
	}

	public void rightClick(Entity entity) {
		host.getPluginManager().callEvent(new PlayerInteractEntityEvent(this, entity));
	}

	// Breaks a block; one nobody cancels turns to air and drops itself.
	public void breakBlock(Block block) {
		BlockBreakEvent event = new BlockBreakEvent(block, this);
		host.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			Material type = block.getType();
			block.setType(Material.AIR);
			world.dropItemNaturally(block.getLocation(), new ItemStack(type));
		}
	}

	// Places a block of this type and data; a cancelled placement puts back what was there.
	public void place(HostBlock block, Material type, byte data) {
		Material oldType = block.getType();
		byte oldData = block.getData();
		block.setType(type, data);
		BlockPlaceEvent event = new BlockPlaceEvent(block, this);
		host.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			block.setType(oldType, oldData);
		}
	}

	// Drops the item in hand; a drop nobody cancels leaves the inventory and lies in the world.
	public void drop() {
		PlayerDropItemEvent event = new PlayerDropItemEvent(this);
		host.getPluginManager().callEvent(event);
		ItemStack held = getItemInHand();
		if (!event.isCancelled() && held.getType() != Material.AIR) {
			inventory.setItem(inventory.getHeldItemSlot(), null);
			world.dropItemNaturally(getLocation(), held);
		}
	}

	// Puts a recipe in the crafting grid and returns the result the grid then shows.
	public ItemStack craft(Recipe recipe) {
		HostCraftingInventory grid = new HostCraftingInventory(recipe);
		host.getPluginManager().callEvent(new PrepareItemCraftEvent(grid));
		return grid.getResult();
	}

	// Throws the snowball in hand: it is launched, the one in hand is used up, and it lands there.
	public HostEntity throwSnowball(Location landsAt) {
		Kinds.Snowball snowball = (Kinds.Snowball) Kinds.create(EntityType.SNOWBALL);
		snowball.setShooter(this);
		world.add(snowball, getLocation());
		if (!world.entities.contains(snowball)) {
			return snowball;
		}
		ItemStack held = getItemInHand();
		if (held.getType() == Material.SNOW_BALL) {
			held.setAmount(held.getAmount() - 1);
			inventory.setItem(inventory.getHeldItemSlot(), held.getAmount() > 0 ? held : null);
		}
		snowball.teleport(landsAt);
		host.getPluginManager().callEvent(new ProjectileHitEvent(snowball));
		world.entities.remove(snowball);
		return snowball;
	}

	// Dies with what they carry: the drops are the inventory, which is emptied after the death event.
	public void die(Player killer) {
		List<ItemStack> loot = new ArrayList<ItemStack>();
		for (ItemStack item : inventory.getContents()) {
			if (item != null) {
				loot.add(item);
			}
		}
		died(killer, new PlayerDeathEvent(this, loot));
		inventory.clear();
	}
}
