/*
 * Turns named snowballs into special attacks. On launch, if a player throws while holding a
 * snowball stack that has a display name, that name is copied onto the projectile entity. On
 * impact, the name is stripped of colour codes and compared with fixed strings to choose an effect
 * at the landing point: baby zombies, a small explosion, creepers, lightning, a shower of
 * fireballs, or a fire ring handed to FirePit. The name on the entity is the only link between the
 * launch and hit handlers. A separate handler plays a sound when a player right-clicks while
 * holding snowballs.
 */
package com.bridador.other;

import com.bridador.weapons.FirePit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class ProjectileHit implements Listener{

	@EventHandler
	public void onProjectileLaunchEvent(ProjectileLaunchEvent e)
	{
		Projectile p = e.getEntity();

		if(p instanceof Snowball){
			Snowball snowball = (Snowball) p;
			if(snowball.getShooter()!= null && snowball.getShooter() instanceof Player){
				Player shooter = (Player) snowball.getShooter();
				// The stack still in hand at launch supplies the name. A plain snowball gets no
				// custom name, so the hit handler ignores it.
				if(shooter.getItemInHand().getType().equals(Material.SNOW_BALL)
						&& shooter.getItemInHand().hasItemMeta()
						&& shooter.getItemInHand().getItemMeta().hasDisplayName()){

					// Carry the item's name over to the thrown snowball
					String name = shooter.getItemInHand().getItemMeta().getDisplayName();
					// Making the name visible shows the weapon name above the snowball while it
					// flies.
					p.setCustomName(name);
					p.setCustomNameVisible(true);
				}
			}
		}
	}
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e) {	
		Projectile proj = e.getEntity();
		Location l;
		World world;

		if(proj instanceof Snowball)
		{
			Snowball snowball = (Snowball) proj;

			if (snowball.getShooter() != null && snowball.getShooter() instanceof Player)
			{
				Player player = (Player) snowball.getShooter();
				l = proj.getLocation();
				world = l.getWorld();
				// Removing colour codes lets a coloured item name such as a red "Grenade" still
				// match the plain strings below. A snowball with no custom name yields null here,
				// and the handler stops.
				String name = ChatColor.stripColor(proj.getCustomName());
				if (name == null) {
					return;
				}

				// Shooters in adventure or spectator mode trigger no effect, even with a named
				// snowball.
				if((player.getGameMode().equals(GameMode.CREATIVE) || player.getGameMode().equals(GameMode.SURVIVAL)))
				{	
					//Projectile Loadout/////////////////////////////////////////////////////////	
					
					//Zombie Bombs
					if (name.equals("Zombie Bomb")) {
						// Five baby zombies spawn on the impact point, and the sound plays once
						// for each of them.
						for (int i = 0; i < 5; i++) {


							Zombie z = (Zombie) world.spawnEntity(l,EntityType.ZOMBIE);

							proj.getWorld().playSound(proj.getLocation(), Sound.ENTITY_ZOMBIE_PIG_ANGRY, 1, 1);
							z.setBaby(true);
							z.setCustomName(ChatColor.DARK_GREEN + "Mini Zombie Horde");

						}
					}
					//Grenade Explosion
					if (name.equals("Grenade")) 
					{
						// Power 1 with setFire false makes a small blast that places no fire
						// blocks.
						proj.getWorld().createExplosion(l,1f,false);
					}

					//Creeper Bomb
					if (name.equals("Creeper Bomb")) {
						// Five creepers spawn the same way as the zombies, each with its own name
						// and sound.
						for (int i = 0; i < 5; i++) {


							Creeper c = (Creeper) world.spawnEntity(l,EntityType.CREEPER);

							proj.getWorld().playSound(proj.getLocation(), Sound.ENTITY_ZOMBIE_PIG_ANGRY, 1, 1);
							c.setCustomName(ChatColor.GREEN + "Creeper Horde");

						}
					}
					//Zeus Strike
					if (name.equals("Zeus Strike")) 
					{
						world.strikeLightning(l);
					}
					//Meteor Shower
					if (name.equals("Meteor Shower")) 
					{
						//Multiple Fireballs Projectile
						Location loc = new Location(l.getWorld(), proj.getLocation().getX(), proj.getLocation().add(0, 10, 0).getY(), proj.getLocation().getZ(), proj.getLocation()    .getYaw(), 90);
						// Each offset is applied to a fresh copy of the projectile's position, so
						// the offsets do not add up. For example, loc2 sits 13 blocks along +x and
						// 13 blocks above the impact, with pitch 90.
						Location loc2 = new Location(l.getWorld(), proj.getLocation().add(13, 0, 0).getX(), proj.getLocation().add(0, 13, 0).getY(), proj.getLocation().getZ(), proj.getLocation()    .getYaw(), 90);
						Location loc3 = new Location(l.getWorld(), proj.getLocation().add(6, 0, 0).getX(), proj.getLocation().add(0, 20, 0).getY(), proj.getLocation().getZ(), proj.getLocation()    .getYaw(), 90);
						Location loc4 = new Location(l.getWorld(), proj.getLocation().add(-23, 0, 0).getX(), proj.getLocation().add(0, 25, 0).getY(), proj.getLocation().getZ(), proj.getLocation()    .getYaw(), 90);
						Location loc5 = new Location(l.getWorld(), proj.getLocation().add(-5, 0, 0).getX(), proj.getLocation().add(0, 16, 0).getY(), proj.getLocation().getZ(), proj.getLocation()    .getYaw(), 90);

						Location loc6 = new Location(l.getWorld(), proj.getLocation().getX(), proj.getLocation().add(0, 12, 0).getY(), proj.getLocation().add(14, 0, 0).getZ(), proj.getLocation()    .getYaw(), 90);
						Location loc7 = new Location(l.getWorld(), proj.getLocation().getX(), proj.getLocation().add(0, 26, 0).getY(), proj.getLocation().add(20, 0, 0).getZ(), proj.getLocation()    .getYaw(), 90);
						Location loc8 = new Location(l.getWorld(), proj.getLocation().getX(), proj.getLocation().add(0, 17, 0).getY(), proj.getLocation().add(-16, 0, 0).getZ(), proj.getLocation()    .getYaw(), 90);
						Location loc9 = new Location(l.getWorld(), proj.getLocation().getX(), proj.getLocation().add(0, 21, 0).getY(), proj.getLocation().add(-20, 0, 0).getZ(), proj.getLocation()    .getYaw(), 90);

						Location loc10 = new Location(l.getWorld(), proj.getLocation().add(24, 0, 0).getX(), proj.getLocation().add(0, 30, 0).getY(), proj.getLocation().getZ(), proj.getLocation()    .getYaw(), 90);
						Location loc11 = new Location(l.getWorld(), proj.getLocation().add(1, 0, 0).getX(), proj.getLocation().add(0, 28, 0).getY(), proj.getLocation().getZ(), proj.getLocation()    .getYaw(), 90);
						Location loc12 = new Location(l.getWorld(), proj.getLocation().add(-21, 0, 0).getX(), proj.getLocation().add(0, 35, 0).getY(), proj.getLocation().getZ(), proj.getLocation()    .getYaw(), 90);
						Location loc13 = new Location(l.getWorld(), proj.getLocation().add(-23, 0, 0).getX(), proj.getLocation().add(0, 38, 0).getY(), proj.getLocation().getZ(), proj.getLocation()    .getYaw(), 90);

						// Thirteen fireballs spawn, one at each location, in the impact world,
						// which is looked up again by name.
						Fireball fb = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc, EntityType.FIREBALL);
						Fireball fb2 = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc2, EntityType.FIREBALL);
						Fireball fb3 = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc3, EntityType.FIREBALL);
						Fireball fb4 = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc4, EntityType.FIREBALL);
						Fireball fb5 = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc5, EntityType.FIREBALL);
						Fireball fb6 = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc6, EntityType.FIREBALL);
						Fireball fb7 = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc7, EntityType.FIREBALL);
						Fireball fb8 = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc8, EntityType.FIREBALL);
						Fireball fb9 = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc9, EntityType.FIREBALL);
						Fireball fb10 = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc10, EntityType.FIREBALL);
						Fireball fb11 = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc11, EntityType.FIREBALL);	
						Fireball fb12 = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc12, EntityType.FIREBALL);
						Fireball fireball = (Fireball) Bukkit.getWorld(l.getWorld().getName()).spawnEntity(loc13, EntityType.FIREBALL);	
					}
					//Fire Pit
					if(name.equals("Fire Pit")) 
					{

						// This location is reused and moved to each point of the ring. Stepping by
						// 5 degrees gives 72 points on a circle of radius 3 in the x-z plane: at 0
						// degrees the point is z+3 with x unchanged, and at 90 degrees it is x+3.
						Location loc = proj.getLocation();

						for (int i = 0; i < 360; i+=5) {
							loc.setZ(l.getZ() + Math.cos(Math.toRadians(i)) * 3);
							loc.setX(l.getX() + Math.sin(Math.toRadians(i)) * 3);
							loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 51);
						}
						proj.getWorld().playSound(proj.getLocation(), Sound.ENTITY_ELDER_GUARDIAN_CURSE, 5, 5);
						// The impact point and radius 3 are handed to FirePit, which produces the
						// lasting effect.
						FirePit fire = new FirePit();
						fire.surroundFlames(l, 3);
					}
				
				}
			}
		}
	}
	// Plays a sound when a snowball is thrown
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		// Right-clicking air or a block while holding snowballs counts as a throw here; other
		// actions and items play nothing.
		Player player = event.getPlayer();
		// Snowballs
		if ((player.getItemInHand().getType() == Material.SNOW_BALL)
				&& ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))) {
			// Player.playSound is heard only by this player, at their own position.
			player.playSound(player.getLocation(), Sound.ENTITY_ELDER_GUARDIAN_DEATH, 20, 20);
		}
	}
}
