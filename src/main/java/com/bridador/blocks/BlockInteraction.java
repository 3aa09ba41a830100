/*
 * Restricts item drops, inventory clicks and block placement according to Game's phase flags.
 * Before the game starts, drops, clicks and placements are all cancelled. Once it starts, a
 * whitelist for each phase decides which blocks may be placed, and slot 8 stays locked against
 * drops and clicks.
 */
package com.bridador.blocks;

import com.bridador.handlers.Game;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class BlockInteraction implements Listener {

    /**
     * Drops are refused before the game starts. onItemDrop below handles the same event and checks
     * the same flag, so both cancel in that phase.
     */
    @EventHandler
    public void onPlayerBlockDrop(PlayerDropItemEvent e){
		 if (!Game.hasStarted()) {
	            e.setCancelled(true);
	        }
    }
   
    @EventHandler
    public void onPlayerBlockPlace(BlockPlaceEvent e){
    	// Before the game starts nothing may be placed.
    	if(!Game.hasStarted() && !Game.hasStarted()){
    		e.setCancelled(true);
    		return;
    	}
    	// Before battle, only a SKULL whose data value is 1, a PUMPKIN, a WORKBENCH or a TORCH may
    	// be placed. Any other placement is cancelled with a message.
    	if(!Game.hasBattleStarted() && Game.hasStarted()){
            if ((e.getBlock().getType() == Material.SKULL && e.getBlock().getData() == 1) || e.getBlock().getType() == Material.PUMPKIN
                    || e.getBlock().getType() == Material.WORKBENCH || e.getBlock().getType() == Material.TORCH) {
                e.setCancelled(false);
                return;
            }
            e.getPlayer().sendMessage(ChatColor.DARK_RED + "Battle hasn't started yet");
            e.setCancelled(true);
            return;
    	}
    	// In battle the list also admits COBBLESTONE, LOG and WOOD, the block types BlockBreak
    	// hands out or drops as rewards.
    	if(Game.hasStarted() && Game.hasBattleStarted()){
    		  if ((e.getBlock().getType() == Material.SKULL && e.getBlock().getData() == 1) 
    				  || e.getBlock().getType() == Material.PUMPKIN
                      || e.getBlock().getType() == Material.WORKBENCH 
                      || e.getBlock().getType() == Material.COBBLESTONE 
                      || e.getBlock().getType() == Material.TORCH
                      || e.getBlock().getType() == Material.LOG
                      || e.getBlock().getType() == Material.WOOD) {
                  e.setCancelled(false);
              }
              else {
                  e.getPlayer().sendMessage(ChatColor.DARK_RED + "You can't place this block");
                  e.setCancelled(true);
              }
    	}

    }
   
    @EventHandler
    public void onItemDrop(PlayerDropItemEvent e) {
        final Player p = e.getPlayer();
        final PlayerInventory playerInventory = p.getInventory();
        // The snapshot is taken before cancelling so it can be written back afterwards.
        final ItemStack[] contents = playerInventory.getContents();
        // Held slot 8 is the rightmost hotbar slot. Its item can never be dropped in any phase,
        // and the inventory is reset from the snapshot after cancelling.
        if (playerInventory.getHeldItemSlot() == 8) {
            e.setCancelled(true);
            playerInventory.setContents(contents);
        }
        else if (!Game.hasStarted()) {
            e.setCancelled(true);
        }
    }
 
    @EventHandler
    public void onMoveInventoryItems(final InventoryClickEvent e) {
        // Before the game starts every inventory click is cancelled.
        if (!Game.hasStarted()) {
            e.setCancelled(true);
        }
        else if (e.getSlot() == 8) {
            // getSlot is the index within the clicked inventory, so slot 8 of whichever inventory
            // was clicked is locked during the game.
            e.setCancelled(true);
        }
    }
}
