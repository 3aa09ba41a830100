// Stand-in for the Bukkit 1.11 host: a block of a world; a mob spawner's state writes through to it.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;

public class HostBlock implements Block {

	private final HostWorld world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private byte data;
	private EntityType spawnedType;

	HostBlock(HostWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public Material getType() {
		return type;
	}

	@Override
	public void setType(Material type) {
		setType(type, (byte) 0);
	}

	public void setType(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	@Override
	public byte getData() {
		return data;
	}

	@Override
	public BlockState getState() {
		if (type != Material.MOB_SPAWNER) {
			return new BlockState() {
			};
		}
		return new CreatureSpawner() {
			@Override
			public EntityType getSpawnedType() {
				return spawnedType;
			}

			@Override
			public void setSpawnedType(EntityType type) {
				// The type is written straight to the block here, unlike Bukkit, where a block
				// state changes the block only after update().
				spawnedType = type;
			}
		};
	}

	@Override
	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	@Override
	public HostWorld getWorld() {
		return world;
	}
}
