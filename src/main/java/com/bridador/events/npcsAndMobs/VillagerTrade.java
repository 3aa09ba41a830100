/*
 * Turns specially named endermen into menu openers. A survival or creative player who right-clicks
 * an enderman named exactly the blue "Shopkeeper" text gets a nine-slot shop menu, and the vanilla
 * interaction is cancelled. The gold "Goldkeeper" name opens an ore-exchange menu instead. Both
 * menus are built fresh on every click from items labelled through the nameItem helpers. Nothing
 * in this class reacts to clicks inside the menus; it only builds and shows them.
 */
package com.bridador.events.npcsAndMobs;

import com.bridador.utils.ItemParser;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VillagerTrade implements Listener {

    /**
     * Slots 0 to 7 hold one named icon per shop category, and slot 8 holds a "Closed" glass pane
     * made by ItemParser, filling all nine slots.
     */
    private void openShopGUI(Player player) {
        Inventory inv = Bukkit.createInventory(null, 9, ChatColor.BLUE + "Shop");
        ItemStack foodShop = nameItem(Material.GRILLED_PORK, ChatColor.GOLD + "Food");
        ItemStack potsShop = nameItem(Material.POTION, ChatColor.GOLD + "Magic");
        ItemStack weaponShop = nameItem(Material.DIAMOND_SWORD, ChatColor.BLUE + "Weapons");
        ItemStack helmShop = nameItem(Material.DIAMOND_HELMET, ChatColor.BLUE + "Helmets");
        ItemStack chestShop = nameItem(Material.DIAMOND_CHESTPLATE, ChatColor.BLUE + "Chestplates");
        ItemStack leggingsShop = nameItem(Material.DIAMOND_LEGGINGS, ChatColor.BLUE + "Leggings");
        ItemStack bootsShop = nameItem(Material.DIAMOND_BOOTS, ChatColor.BLUE + "Boots");
        ItemStack bossShop = nameItem(Material.TOTEM, ChatColor.BLUE + "Boss Spawners");
        ItemStack emptyShop = ItemParser.parse(Material.STAINED_GLASS_PANE, (byte) 14, 1, ChatColor.RED + "Closed");
        inv.setItem(0, foodShop);
        inv.setItem(1, potsShop);
        inv.setItem(2, weaponShop);
        inv.setItem(3, helmShop);
        inv.setItem(4, chestShop);
        inv.setItem(5, leggingsShop);
        inv.setItem(6, bootsShop);
        inv.setItem(7, bossShop);
        inv.setItem(8, emptyShop);
        player.openInventory(inv);
    }

    /**
     * The icons only label the rates: five coal or one iron ingot for 1 coin, one gold ingot for
     * 3, one diamond for 10. No items or coins change hands here.
     */
    private void openGoldGUI(Player player) {
        Inventory inv = Bukkit.createInventory(null, 9, ChatColor.BLUE + "Ore Exchanger");
        ItemStack coalShop = nameItem(Material.COAL, ChatColor.GOLD + "Trade" + ChatColor.GRAY + " 5 Coal " + ChatColor.GOLD + "For " + ChatColor.GREEN + "1 " + ChatColor.GOLD + "Coins");
        ItemStack ironShop = nameItem(Material.IRON_INGOT, ChatColor.GOLD + "Trade" + ChatColor.WHITE + " 1 Iron Ingot " + ChatColor.GOLD + "For " + ChatColor.GREEN + "1 " + ChatColor.GOLD + "Coins");
        ItemStack goldShop = nameItem(Material.GOLD_INGOT, ChatColor.GOLD + "Trade" + ChatColor.YELLOW + " 1 Gold Ingot " + ChatColor.GOLD + "For " + ChatColor.GREEN + "3 " + ChatColor.GOLD + "Coins");
        ItemStack diamondShop = nameItem(Material.DIAMOND, ChatColor.GOLD + "Trade" + ChatColor.AQUA + " 1 Diamond " + ChatColor.GOLD + "For " + ChatColor.GREEN + "10 " + ChatColor.GOLD + "Coins");
        ItemStack emptyShop = ItemParser.parse(Material.STAINED_GLASS_PANE, (byte) 14, 1, ChatColor.RED + "Closed");
        // The Closed pane goes into slots 4 to 8, and slots 0 to 3 are written afterwards, so the
        // four trade icons take the first half of the menu.
        for (int j = 4; j <= 8; j++) {
            inv.setItem(j, emptyShop);
        }
        inv.setItem(0, coalShop);
        inv.setItem(1, ironShop);
        inv.setItem(2, goldShop);
        inv.setItem(3, diamondShop);
        player.openInventory(inv);
    }

    @EventHandler
    private void onPlayerInteract(PlayerInteractEntityEvent event) {
        switch (event.getRightClicked().getType()) {
            case ENDERMAN:
                // When the game mode test fails, control falls through into default, which
                // returns, so adventure and spectator players get the normal interaction.
                if (event.getPlayer().getGameMode() == GameMode.SURVIVAL || event.getPlayer().getGameMode() == GameMode.CREATIVE) {
                    // Names are compared exactly, colour code included, so a plain or differently
                    // coloured name opens nothing. Cancelling keeps the vanilla interaction from
                    // also running.
                    if (event.getRightClicked().getName().equals(ChatColor.BLUE + "Shopkeeper")) {
                        event.setCancelled(true);
                        openShopGUI(event.getPlayer());
                    }
                    if (event.getRightClicked().getName().equals(ChatColor.GOLD + "Goldkeeper")) {
                        event.setCancelled(true);
                        openGoldGUI(event.getPlayer());
                    }
                    break;
                }
            default:
                return;
        }
    }

    private ItemStack nameItem(ItemStack item, String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Wraps the material in a new one-item stack before naming it.
     */
    private ItemStack nameItem(Material item, String name) {
        return nameItem(new ItemStack(item), name);
    }
}
