// Stand-in for the Bukkit 1.11 host: an entity, with its place, name and health.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.bukkit.util.Vector;

public class HostEntity implements Entity {

	public double health = 20;
	public int fireTicks;
	public Vector velocity;
	public boolean customNameVisible;

	HostWorld world;
	Location location;
	private final EntityType type;
	private final UUID uuid;
	private String customName;

	HostEntity(EntityType type, UUID uuid) {
		this.type = type;
		this.uuid = uuid;
	}

	HostEntity(EntityType type) {
		this(type, UUID.randomUUID());
	}

	@Override
	public EntityType getType() {
		return type;
	}

	// The custom name when one is set.
	@Override
	public String getName() {
		return customName != null ? customName : type.name();
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public HostWorld getWorld() {
		return world;
	}

	@Override
	public boolean teleport(Location location) {
		this.location = location.clone();
		world = (HostWorld) location.getWorld();
		return true;
	}

	@Override
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	@Override
	public String getCustomName() {
		return customName;
	}

	@Override
	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public void setCustomNameVisible(boolean flag) {
		customNameVisible = flag;
	}

	// Takes damage, from another entity when one is given, unless a listener cancels it.
	public boolean damage(double amount, Entity damager) {
		EntityDamageEvent event = damager == null ? new EntityDamageEvent(this, amount) : new EntityDamageByEntityEvent(damager, this, amount);
		world.host.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			health -= event.getDamage();
		}
		return !event.isCancelled();
	}

	// Teleports on its own, as an enderman does, unless a listener cancels it.
	public boolean roam(Location to) {
		EntityTeleportEvent event = new EntityTeleportEvent(this, to);
		world.host.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			location = event.getTo().clone();
		}
		return !event.isCancelled();
	}

	// Catches fire, as a mob does in daylight, unless a listener cancels it.
	public boolean combust(int seconds) {
		EntityCombustEvent event = new EntityCombustEvent(this, seconds);
		world.host.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			fireTicks = event.getDuration() * 20;
		}
		return !event.isCancelled();
	}
}
