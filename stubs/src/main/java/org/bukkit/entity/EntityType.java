// Stand-in for the Bukkit 1.11 host: the kinds of entity, with the type each is.
package org.bukkit.entity;

public enum EntityType {
	DROPPED_ITEM(Item.class), EXPERIENCE_ORB(ExperienceOrb.class), SNOWBALL(Snowball.class), FIREBALL(Fireball.class),
	FIREWORK(Firework.class), CREEPER(Creeper.class), SKELETON(Skeleton.class), SPIDER(Spider.class),
	ZOMBIE(Zombie.class), ENDERMAN(Enderman.class), CAVE_SPIDER(CaveSpider.class), WITCH(Witch.class),
	LIGHTNING(LightningStrike.class), PLAYER(Player.class);

	private final Class<? extends Entity> clazz;

	EntityType(Class<? extends Entity> clazz) {
		this.clazz = clazz;
	}

	public Class<? extends Entity> getEntityClass() {
		return clazz;
	}
}
