// Stand-in for the Bukkit 1.11 host: the kinds of entity the plugin spawns or meets, each its own class.
package standin;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.projectiles.ProjectileSource;

final class Kinds {

	private Kinds() {
	}

	/**
	 * This stub can make only these thirteen types and throws for any other, though Bukkit can
	 * spawn many more.
	 */
	static HostEntity create(EntityType type) {
		switch (type) {
		case ZOMBIE:
			return new Zombie();
		case SPIDER:
			return new Spider(type);
		case CAVE_SPIDER:
			return new CaveSpider();
		case SKELETON:
			return new Skeleton();
		case WITCH:
			return new Witch();
		case CREEPER:
			return new Creeper();
		case ENDERMAN:
			return new Enderman();
		case SNOWBALL:
			return new Snowball();
		case FIREBALL:
			return new Fireball();
		case FIREWORK:
			return new Firework();
		case EXPERIENCE_ORB:
			return new ExperienceOrb();
		case DROPPED_ITEM:
			return new DroppedItem();
		case LIGHTNING:
			return new Lightning();
		default:
			throw new IllegalArgumentException("Cannot spawn " + type);
		}
	}

	static class Spider extends HostLiving implements org.bukkit.entity.Spider {
		Spider(EntityType type) {
			super(type);
		}
	}

	static final class Zombie extends HostLiving implements org.bukkit.entity.Zombie {
		private boolean baby;

		Zombie() {
			super(EntityType.ZOMBIE);
		}

		@Override
		public boolean isBaby() {
			return baby;
		}

		@Override
		public void setBaby(boolean flag) {
			baby = flag;
		}
	}

	static final class CaveSpider extends Spider implements org.bukkit.entity.CaveSpider {
		CaveSpider() {
			super(EntityType.CAVE_SPIDER);
		}
	}

	static final class Skeleton extends HostLiving implements org.bukkit.entity.Skeleton {
		Skeleton() {
			super(EntityType.SKELETON);
		}
	}

	static final class Witch extends HostLiving implements org.bukkit.entity.Witch {
		Witch() {
			super(EntityType.WITCH);
		}
	}

	static final class Creeper extends HostLiving implements org.bukkit.entity.Creeper {
		Creeper() {
			super(EntityType.CREEPER);
		}
	}

	static final class Enderman extends HostLiving implements org.bukkit.entity.Enderman {
		Enderman() {
			super(EntityType.ENDERMAN);
		}
	}

	static class Projectile extends HostEntity implements org.bukkit.entity.Projectile {
		private ProjectileSource shooter;

		Projectile(EntityType type) {
			super(type);
		}

		@Override
		public ProjectileSource getShooter() {
			return shooter;
		}

		@Override
		public void setShooter(ProjectileSource source) {
			shooter = source;
		}
	}

	static final class Snowball extends Projectile implements org.bukkit.entity.Snowball {
		Snowball() {
			super(EntityType.SNOWBALL);
		}
	}

	static final class Fireball extends Projectile implements org.bukkit.entity.Fireball {
		Fireball() {
			super(EntityType.FIREBALL);
		}
	}

	static final class Firework extends HostEntity implements org.bukkit.entity.Firework {
		Firework() {
			super(EntityType.FIREWORK);
		}
	}

	static final class ExperienceOrb extends HostEntity implements org.bukkit.entity.ExperienceOrb {
		ExperienceOrb() {
			super(EntityType.EXPERIENCE_ORB);
		}
	}

	static final class Lightning extends HostEntity implements org.bukkit.entity.LightningStrike {
		Lightning() {
			super(EntityType.LIGHTNING);
		}
	}

	static final class DroppedItem extends HostEntity implements org.bukkit.entity.Item {
		ItemStack stack;

		DroppedItem() {
			super(EntityType.DROPPED_ITEM);
		}

		@Override
		public ItemStack getItemStack() {
			return stack;
		}
	}
}
