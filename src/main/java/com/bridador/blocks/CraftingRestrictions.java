/*
 * Limits crafting to a fixed whitelist of results by blanking the result slot whenever the
 * prepared recipe produces anything else.
 */
package com.bridador.blocks;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;

public class CraftingRestrictions implements Listener {
 
    @EventHandler
    public void craftItem(PrepareItemCraftEvent e) {
    	// No recipe matches the current grid, so there is no result to restrict
    	if (e.getRecipe() == null) {
    		return;
    	}
    	// The check uses the recipe's result type only, so its amount and metadata play no part.
    	final Material itemType = e.getRecipe().getResult().getType();
        // Allowed results are WOOD, TORCH, WORKBENCH, STICK, WOOD_BUTTON, STEP, WOOD_STEP,
        // WOOD_PLATE and the four pickaxes. Any other result becomes AIR, leaving nothing to take.
        if (itemType != Material.WOOD_PICKAXE && itemType != Material.STONE_PICKAXE && itemType != Material.IRON_PICKAXE && itemType != Material.DIAMOND_PICKAXE && itemType != Material.WOOD && itemType != Material.TORCH && itemType != Material.WORKBENCH && itemType != Material.STICK && itemType != Material.WOOD_BUTTON && itemType != Material.STEP && itemType != Material.WOOD_STEP && itemType != Material.WOOD_PLATE) {
            e.getInventory().setResult(new ItemStack(Material.AIR));

        }
    }
}
