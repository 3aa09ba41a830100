// Stand-in for the Bukkit 1.11 host: a world of blocks (air until set) and entities, which keeps what happens in it.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

public class HostWorld implements World {

	public final List<HostEntity> entities = new ArrayList<HostEntity>();
	public final List<Sound> sounds = new ArrayList<Sound>();
	public final List<Effect> effects = new ArrayList<Effect>();
	public final List<Location> explosions = new ArrayList<Location>();
	public long time;
	public boolean storm;

	final Host host;
	private final String name;
	private final Map<List<Integer>, HostBlock> blocks = new HashMap<List<Integer>, HostBlock>();

	HostWorld(Host host, String name) {
		this.host = host;
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public long getTime() {
		return time;
	}

	@Override
	public HostBlock getBlockAt(int x, int y, int z) {
		List<Integer> key = Arrays.asList(x, y, z);
		HostBlock block = blocks.get(key);
		if (block == null) {
			block = new HostBlock(this, x, y, z);
			blocks.put(key, block);
		}
		return block;
	}

	@Override
	public HostEntity spawnEntity(Location location, EntityType type) {
		return add(Kinds.create(type), location);
	}

	@Override
	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		for (EntityType type : EntityType.values()) {
			if (type.getEntityClass() == clazz) {
				return clazz.cast(spawnEntity(location, type));
			}
		}
		throw new IllegalArgumentException("Cannot spawn " + clazz);
	}

	// The spawn (or launch) event comes first; a cancelled entity stays out of the world.
	HostEntity add(HostEntity entity, Location location) {
		entity.world = this;
		entity.location = location.clone();
		EntitySpawnEvent spawn = entity instanceof Projectile ? new ProjectileLaunchEvent((Projectile) entity) : new EntitySpawnEvent(entity);
		host.getPluginManager().callEvent(spawn);
		if (!spawn.isCancelled()) {
			entities.add(entity);
		}
		return entity;
	}

	@Override
	public Item dropItemNaturally(Location location, ItemStack item) {
		// This stub drops at the exact location and fires a plain EntitySpawnEvent, while Bukkit
		// scatters the drop slightly and fires ItemSpawnEvent.
		Kinds.DroppedItem drop = (Kinds.DroppedItem) Kinds.create(EntityType.DROPPED_ITEM);
		drop.stack = item.clone();
		return (Item) add(drop, location);
	}

	@Override
	public boolean createExplosion(Location location, float power, boolean setFire) {
		// This stub only records the location and reports success, while Bukkit's explosion also
		// harms nearby blocks and entities.
		explosions.add(location.clone());
		return true;
	}

	@Override
	public LightningStrike strikeLightning(Location location) {
		return (LightningStrike) spawnEntity(location, EntityType.LIGHTNING);
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Only the sound is kept, and location, volume and pitch are ignored, while Bukkit plays
		// it to nearby players.
		sounds.add(sound);
	}

	@Override
	public void playEffect(Location location, Effect effect, int data) {
		effects.add(effect);
	}

	@Override
	public <T> void playEffect(Location location, Effect effect, T data) {
		effects.add(effect);
	}

	// The weather changes unless a listener cancels it.
	public void setStorm(boolean hasStorm) {
		WeatherChangeEvent change = new WeatherChangeEvent(this, hasStorm);
		host.getPluginManager().callEvent(change);
		if (!change.isCancelled()) {
			storm = change.toWeatherState();
		}
	}

	// The entities of one kind in this world.
	public <T extends Entity> List<T> getEntitiesByClass(Class<T> clazz) {
		List<T> found = new ArrayList<T>();
		for (HostEntity entity : entities) {
			if (clazz.isInstance(entity)) {
				found.add(clazz.cast(entity));
			}
		}
		return found;
	}
}
