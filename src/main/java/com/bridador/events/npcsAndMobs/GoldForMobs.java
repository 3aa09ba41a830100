/*
 * Pays players coins for killing certain mobs and strips vanilla rewards from deaths. On each
 * entity death, onEntityDeath matches the victim against fixed mob types. When a player made the
 * kill, it plays a shear sound at them and passes that type's reward to giveCoins, which credits
 * their GamePlayer record and redraws the coin counter in hotbar slot 8. Other handlers clear
 * death drops and cancel every experience orb spawn.
 */
package com.bridador.events.npcsAndMobs;

import com.bridador.GamePlayer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GoldForMobs implements Listener {

    /**
     * Rewards run from 1 coin for a zombie to 250 for a wither. The checks are separate ifs, so an
     * entity matching several types pays each reward.
     */
    @EventHandler
    public void onEntityDeath(EntityDeathEvent e) {
        if (e.getEntity() instanceof Zombie) {
            // getKiller() is null unless a player caused the death, and instanceof is false for
            // null, so environmental kills pay nothing.
            if (e.getEntity().getKiller() instanceof Player) {
                Player p = e.getEntity().getKiller();
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_SHEEP_SHEAR, 1, 1);
                giveCoins(p, 1);
            }
        }
        // CaveSpider is a subtype of Spider in Bukkit, so without this exclusion a cave spider
        // would match both blocks and pay 2 + 3 = 5 coins instead of 3.
        if (e.getEntity() instanceof Spider && !(e.getEntity() instanceof CaveSpider)) {
            if (e.getEntity().getKiller() instanceof Player) {
                Player p = e.getEntity().getKiller();
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_SHEEP_SHEAR, 1, 1);
                giveCoins(p, 2);
            }
        }
        if (e.getEntity() instanceof CaveSpider) {
            if (e.getEntity().getKiller() instanceof Player) {
                Player p = e.getEntity().getKiller();
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_SHEEP_SHEAR, 1, 1);
                giveCoins(p, 3);
            }
        }
        if (e.getEntity() instanceof Skeleton) {
            if (e.getEntity().getKiller() instanceof Player) {
                Player p = e.getEntity().getKiller();
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_SHEEP_SHEAR, 1, 1);
                giveCoins(p, 4);
            }
        }
        if (e.getEntity() instanceof Witch) {
            if (e.getEntity().getKiller() instanceof Player) {
                Player p = e.getEntity().getKiller();
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_SHEEP_SHEAR, 1, 1);
                giveCoins(p, 5);
            }
        }
        if (e.getEntity() instanceof IronGolem) {
            if (e.getEntity().getKiller() instanceof Player) {
                Player p = e.getEntity().getKiller();
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_SHEEP_SHEAR, 1, 1);
                giveCoins(p, 100);
            }
        }
        if (e.getEntity() instanceof Wither) {
            if (e.getEntity().getKiller() instanceof Player) {
                Player p = e.getEntity().getKiller();
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_SHEEP_SHEAR, 1, 1);
                giveCoins(p, 250);
            }
        }
    }

    /**
     * Adds amount to the stored total, then rebuilds the counter item from the new total; for
     * example, 7 coins plus 4 for a skeleton shows "Coins: 11".
     */
    private void giveCoins(Player p, int amount) {
        GamePlayer player = GamePlayer.getPlayer(p.getUniqueId());
        player.addCoins(amount);
        ItemStack coins = itemName(new ItemStack(Material.DOUBLE_PLANT), ChatColor.GOLD + "Coins: " + ChatColor.GREEN +  player.coins);
        p.getInventory().setItem(8, coins);
    }

    private ItemStack itemName(ItemStack item, String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    @EventHandler
    public void onPlayerDeathDrop(PlayerDeathEvent event) {
        event.getDrops().clear();
    }

    /**
     * PlayerDeathEvent extends EntityDeathEvent, so this also fires on player deaths and clears
     * their drops alongside onPlayerDeathDrop.
     */
    @EventHandler
    public void onMobDropItem(EntityDeathEvent event) {
        event.getDrops().clear();
    }

    @EventHandler
    public void onExpSpawn(EntitySpawnEvent e) {
        if (e.getEntity() instanceof ExperienceOrb) {
            e.setCancelled(true);
        }
    }

}
