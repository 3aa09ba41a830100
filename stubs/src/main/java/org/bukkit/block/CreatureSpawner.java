// Stand-in for the Bukkit 1.11 host: the state of a mob spawner block.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public interface CreatureSpawner extends BlockState {

	EntityType getSpawnedType();

	void setSpawnedType(EntityType type);
}
