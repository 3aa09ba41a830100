// Stand-in for the Bukkit 1.11 host: a living entity, which can die at a player's hands.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class HostLiving extends HostEntity implements LivingEntity {

	private Player killer;

	HostLiving(EntityType type, UUID uuid) {
		super(type, uuid);
	}

	HostLiving(EntityType type) {
		super(type);
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	// Dies with these drops.
	public void die(Player killer, ItemStack... drops) {
		died(killer, new EntityDeathEvent(this, new ArrayList<ItemStack>(Arrays.asList(drops))));
	}

	// After the death event, what is left of the drops falls, then an experience orb spawns.
	void died(Player killer, EntityDeathEvent death) {
		this.killer = killer;
		health = 0;
		world.host.getPluginManager().callEvent(death);
		for (ItemStack drop : death.getDrops()) {
			world.dropItemNaturally(getLocation(), drop);
		}
		world.entities.remove(this);
		world.spawnEntity(getLocation(), EntityType.EXPERIENCE_ORB);
	}
}
