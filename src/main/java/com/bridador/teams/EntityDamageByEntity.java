/*
 * Blocks every entity-on-entity hit until Game.hasStarted() is true, then cancels player-on-player
 * damage, by a projectile a player shot or by direct melee, unless the two players differ in both
 * blue-team and red-team membership. Each check compares membership with ==, so two players
 * outside both teams also get cancelled. A red shooter hitting a blue victim passes both checks
 * (false vs true, true vs false), and the damage goes through.
 */
package com.bridador.teams;

import com.bridador.GameMainClass;
import com.bridador.events.MGListener;
import com.bridador.handlers.Game;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageByEntity extends MGListener {

    public EntityDamageByEntity(GameMainClass pl) {
        super(pl);
    }

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (!Game.hasStarted()) {
            event.setCancelled(true);
            return;
        }
        // A projectile hit that passes both checks falls through, and the melee block below then
        // returns because the damager is the projectile, not a player.
        if (event.getDamager() instanceof Projectile) {
            if (event.getEntity() instanceof Player) {
                Projectile projectile = (Projectile) event.getDamager();
                if (projectile.getShooter() instanceof Player) {
                    Player shooter = (Player) projectile.getShooter();
                    Player victim = (Player) event.getEntity();
                    if (Teams.getBlueTeam().contains(shooter.getName()) == Teams.getBlueTeam().contains(victim.getName())) {
                        event.setCancelled(true);
                        return;
                    }
                    if (Teams.getRedTeam().contains(shooter.getName()) == Teams.getRedTeam().contains(victim.getName())) {
                        event.setCancelled(true);
                        return;
                    }

                }
            }
        }

        // Melee team checks only apply when a player hits a player
        if (!(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) {
            // Once the game has started, hits on mobs and hits by mobs keep their normal damage.
            return;
        }

        Player player = (Player) event.getEntity();

        Player damager = (Player) event.getDamager();

        if (Teams.getBlueTeam().contains(player.getName()) == Teams.getBlueTeam().contains(damager.getName())) {
            event.setCancelled(true);
            return;
        }

        if (Teams.getRedTeam().contains(player.getName()) == Teams.getRedTeam().contains(damager.getName())) {
            event.setCancelled(true);
            return;
        }

    }
}
