/*
 * Turns block breaking into a resource mechanic driven by the two static phase flags on Game.
 * Before the game starts every break is cancelled. After that, a pre-battle branch and a battle
 * branch apply nearly the same rules. Each handled block type has its break cancelled and is
 * rewritten in place: ores become STONE, STONE becomes COBBLESTONE, and clay, cobblestone,
 * workbenches and logs become AIR. The matching item goes to the player, or is dropped at their
 * feet with a warning when no slot has room. A final whitelist decides which remaining types break
 * the vanilla way, and that list is wider in battle.
 */
package com.bridador.blocks;

import com.bridador.handlers.Game;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A stateless listener: every decision comes from Game's phase flags and the broken block's
 * current type, read again at each check.
 */
public class BlockBreak implements Listener {

    /**
     * Handles one break. The two phase branches below cannot both run, because one requires the
     * battle flag to be false and the other requires it to be true.
     */
    @EventHandler
    public void onBlockBreak(BlockBreakEvent e){
    	// Nothing may be broken before the game starts. If only the battle flag were true, this
    	// test fails, but neither branch below matches either, since both need hasStarted. The
    	// event then keeps the cancel state it arrived with.
    	if(!Game.hasStarted() && !Game.hasBattleStarted()){
    		e.setCancelled(true);
    		return;
    	}
    	// Used by the reward paths for sounds, messages, item grants and the drop location.
    	Player player = e.getPlayer();
    			// Pre-battle phase. The checks run in sequence and several do not return, so a
    			// later check reads the block type after an earlier one may already have changed
    			// it.
    			if(!Game.hasBattleStarted() && Game.hasStarted()){
    		        // Stained clay is removed without drops: cancelling stops vanilla from
    		        // breaking and dropping it, and setting AIR clears the block by hand. Control
    		        // continues, but AIR matches no later type check, so the final whitelist test
    		        // cancels again.
    		        if (e.getBlock().getType() == Material.STAINED_CLAY) {
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.AIR);
    		        }
    		        // Cobblestone also vanishes with no item. Because this check comes after the
    		        // clay one, a clay block already turned to AIR cannot be caught here.
    		        if (e.getBlock().getType() == Material.COBBLESTONE) {
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.AIR);
    		        }
    		        // Workbenches are refunded as an item instead of being dropped by vanilla.
    		        if (e.getBlock().getType() == Material.WORKBENCH) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                // A slot is skipped unless it is empty or holds a workbench stack
    		                // under 64, so the scan only proves that some room exists. For
    		                // example, a slot holding 63 workbenches stops the scan, while one
    		                // holding 64 is skipped.
    		                if (item != null && (!item.getType().equals(Material.WORKBENCH) || item.getAmount() >= 64)) {
    		                    continue;
    		                }
    		                // Room was found, so the block is removed, a wood sound plays and one
    		                // workbench is granted. The return skips every later check.
    		                e.setCancelled(true);
    		                e.getBlock().setType(Material.AIR);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ZOMBIE_BREAK_DOOR_WOOD, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.WORKBENCH));
    		                return;
    		            }
    		            // No slot had room. The block is still removed, a workbench is dropped at
    		            // the player's location and a bass note warns them. There is no return, so
    		            // control reaches the final whitelist test with the block now AIR, which
    		            // leaves the event cancelled.
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.AIR);
    		            ItemStack bench = new ItemStack(Material.WORKBENCH);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), bench);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		        }
    		        // Breaking a log grants four WOOD items rather than the log itself.
    		        if (e.getBlock().getType() == Material.LOG) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                // The nested test stops the scan on an empty slot, a LOG stack under
    		                // 64 or a WOOD stack under 64. For example, 64 LOG passes the outer
    		                // test, then the inner test, so it is skipped. A slot with 30 WOOD
    		                // passes the outer test but fails the inner one, so it stops here.
    		                if (item != null && (!item.getType().equals(Material.LOG) || item.getAmount() >= 64)) {
    		                    if (item != null && (!item.getType().equals(Material.WOOD) || item.getAmount() >= 64)) {
    		                        continue;
    		                    }
    		                    // Reached for a WOOD stack that still has room.
    		                    e.setCancelled(true);
    		                    e.getBlock().setType(Material.AIR);
    		                    player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ZOMBIE_BREAK_DOOR_WOOD, 1.0f, 1.0f);
    		                    player.getInventory().addItem(new ItemStack(Material.WOOD, 4));
    		                    return;
    		                }
    		                // Reached for an empty slot or a LOG stack under 64. The reward is the
    		                // same four WOOD either way.
    		                e.setCancelled(true);
    		                e.getBlock().setType(Material.AIR);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ZOMBIE_BREAK_DOOR_WOOD, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.WOOD, 4));
    		                return;
    		            }
    		            // With no room the fallback drops a single LOG, not four WOOD. Like the
    		            // workbench case, it falls through to the final test, which cancels
    		            // because the block is now AIR.
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.AIR);
    		            ItemStack log = new ItemStack(Material.LOG);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), log);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		        }
    		        // Ores are regenerated as STONE instead of disappearing, and the finished item
    		        // is granted directly. Coal ore gives one COAL.
    		        if (e.getBlock().getType() == Material.COAL_ORE) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                // The scan stops at the first empty slot or COAL stack under 64.
    		                if (item != null && (!item.getType().equals(Material.COAL) || item.getAmount() >= 64)) {
    		                    continue;
    		                }
    		                e.setCancelled(true);
    		                // Writing STONE back sets up a chain. A diamond ore breaks to STONE,
    		                // the STONE branch turns that into COBBLESTONE, and the cobblestone
    		                // check turns it into AIR. One spot therefore yields a diamond and
    		                // then a cobblestone item before it is gone.
    		                e.getBlock().setType(Material.STONE);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.COAL));
    		                return;
    		            }
    		            // On a full inventory the block still turns to STONE, and the coal is
    		            // dropped at the player's location instead.
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.STONE);
    		            ItemStack coal = new ItemStack(Material.COAL);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), coal);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		            // Unlike the workbench and log branches, the ore and stone branches return
    		            // here, so they never reach the final whitelist test.
    		            return;
    		        }
    		        // Iron ore follows the coal pattern but gives an IRON_INGOT, so no smelting
    		        // step is needed.
    		        if (e.getBlock().getType() == Material.IRON_ORE) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                if (item != null && (!item.getType().equals(Material.IRON_INGOT) || item.getAmount() >= 64)) {
    		                    continue;
    		                }
    		                e.setCancelled(true);
    		                e.getBlock().setType(Material.STONE);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.IRON_INGOT));
    		                return;
    		            }
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.STONE);
    		            // Fallback item for a full inventory, dropped with the same warning and
    		            // bass note.
    		            ItemStack iron = new ItemStack(Material.IRON_INGOT);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), iron);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		            return;
    		        }
    		        // Gold ore gives a GOLD_INGOT through the same scan, regenerate and fallback
    		        // steps.
    		        if (e.getBlock().getType() == Material.GOLD_ORE) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                if (item != null && (!item.getType().equals(Material.GOLD_INGOT) || item.getAmount() >= 64)) {
    		                    continue;
    		                }
    		                e.setCancelled(true);
    		                e.getBlock().setType(Material.STONE);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT));
    		                return;
    		            }
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.STONE);
    		            ItemStack gold = new ItemStack(Material.GOLD_INGOT);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), gold);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		            return;
    		        }
    		        // Diamond ore gives one DIAMOND through the same steps and also leaves STONE
    		        // behind.
    		        if (e.getBlock().getType() == Material.DIAMOND_ORE) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                if (item != null && (!item.getType().equals(Material.DIAMOND) || item.getAmount() >= 64)) {
    		                    continue;
    		                }
    		                e.setCancelled(true);
    		                e.getBlock().setType(Material.STONE);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.DIAMOND));
    		                return;
    		            }
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.STONE);
    		            ItemStack diamond = new ItemStack(Material.DIAMOND);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), diamond);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		            return;
    		        }
    		        // STONE, including stone left by a broken ore, becomes COBBLESTONE in place
    		        // and gives one COBBLESTONE item.
    		        if (e.getBlock().getType() == Material.STONE) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                if (item != null && (!item.getType().equals(Material.COBBLESTONE) || item.getAmount() >= 64)) {
    		                    continue;
    		                }
    		                e.setCancelled(true);
    		                // The next break of this cobblestone goes through the cobblestone
    		                // check above and removes it with no further item.
    		                e.getBlock().setType(Material.COBBLESTONE);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.COBBLESTONE));
    		                return;
    		            }
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.COBBLESTONE);
    		            ItemStack cobblestone = new ItemStack(Material.COBBLESTONE);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), cobblestone);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		            return;
    		        }
    		        // A block gets here either because it matched no branch above, or because a
    		        // branch that does not return set it to AIR. Cobblestone, workbench and clay
    		        // were already turned to AIR, so only SKULL, PUMPKIN and TORCH can still match
    		        // here with their own type. Those three break the vanilla way with normal
    		        // drops; everything else, AIR and WOOD included, stays cancelled.
    		        if (e.getBlock().getType() != Material.COBBLESTONE && e.getBlock().getType() != Material.SKULL && e.getBlock().getType() != Material.PUMPKIN && e.getBlock().getType() != Material.WORKBENCH && e.getBlock().getType() != Material.TORCH && e.getBlock().getType() != Material.STAINED_CLAY) {
    		            e.setCancelled(true);
    		        }
    		        else {
    		            // Explicitly uncancels, so these blocks break normally even if the event
    		            // arrived cancelled.
    		            e.setCancelled(false);
    		        }
    		    }
    			// Battle phase: the same sequence of branches as before battle, with only the
    			// final whitelist differing.
    			if(Game.hasStarted() && Game.hasBattleStarted()){
    		        // Stained clay still vanishes with no drop during the fight.
    		        if (e.getBlock().getType() == Material.STAINED_CLAY) {
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.AIR);
    		        }
    		        // Cobblestone is removed without an item here too. That includes cobblestone
    		        // placed by players, which the place handler allows in this phase.
    		        if (e.getBlock().getType() == Material.COBBLESTONE) {
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.AIR);
    		        }
    		        // Workbenches are refunded exactly as before battle. The full-inventory
    		        // fallback again has no return and ends in the cancel branch of the final
    		        // test.
    		        if (e.getBlock().getType() == Material.WORKBENCH) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                if (item != null && (!item.getType().equals(Material.WORKBENCH) || item.getAmount() >= 64)) {
    		                    continue;
    		                }
    		                e.setCancelled(true);
    		                e.getBlock().setType(Material.AIR);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ZOMBIE_BREAK_DOOR_WOOD, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.WORKBENCH));
    		                return;
    		            }
    		            // Fallback when no slot had room: the block is cleared and the workbench
    		            // is dropped with a warning.
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.AIR);
    		            ItemStack bench = new ItemStack(Material.WORKBENCH);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), bench);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		        }
    		        // Logs again give four WOOD, whether they are world logs or logs placed during
    		        // battle.
    		        if (e.getBlock().getType() == Material.LOG) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                // The scan stops on an empty slot, a LOG stack under 64 or a WOOD
    		                // stack under 64, as in the pre-battle branch.
    		                if (item != null && (!item.getType().equals(Material.LOG) || item.getAmount() >= 64)) {
    		                    if (item != null && (!item.getType().equals(Material.WOOD) || item.getAmount() >= 64)) {
    		                        continue;
    		                    }
    		                    e.setCancelled(true);
    		                    e.getBlock().setType(Material.AIR);
    		                    player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ZOMBIE_BREAK_DOOR_WOOD, 1.0f, 1.0f);
    		                    player.getInventory().addItem(new ItemStack(Material.WOOD, 4));
    		                    return;
    		                }
    		                e.setCancelled(true);
    		                e.getBlock().setType(Material.AIR);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ZOMBIE_BREAK_DOOR_WOOD, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.WOOD, 4));
    		                return;
    		            }
    		            // Full inventory: one LOG is dropped and control falls through with the
    		            // block set to AIR.
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.AIR);
    		            ItemStack log = new ItemStack(Material.LOG);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), log);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		        }
    		        // The coal, iron, gold and diamond branches repeat the pre-battle rewards, and
    		        // each returns before the final test.
    		        if (e.getBlock().getType() == Material.COAL_ORE) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                if (item != null && (!item.getType().equals(Material.COAL) || item.getAmount() >= 64)) {
    		                    continue;
    		                }
    		                e.setCancelled(true);
    		                e.getBlock().setType(Material.STONE);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.COAL));
    		                return;
    		            }
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.STONE);
    		            ItemStack coal = new ItemStack(Material.COAL);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), coal);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		            return;
    		        }
    		        // Iron ore gives an IRON_INGOT and becomes STONE.
    		        if (e.getBlock().getType() == Material.IRON_ORE) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                if (item != null && (!item.getType().equals(Material.IRON_INGOT) || item.getAmount() >= 64)) {
    		                    continue;
    		                }
    		                e.setCancelled(true);
    		                e.getBlock().setType(Material.STONE);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.IRON_INGOT));
    		                return;
    		            }
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.STONE);
    		            ItemStack iron = new ItemStack(Material.IRON_INGOT);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), iron);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		            return;
    		        }
    		        // Gold ore gives a GOLD_INGOT and becomes STONE.
    		        if (e.getBlock().getType() == Material.GOLD_ORE) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                if (item != null && (!item.getType().equals(Material.GOLD_INGOT) || item.getAmount() >= 64)) {
    		                    continue;
    		                }
    		                e.setCancelled(true);
    		                e.getBlock().setType(Material.STONE);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT));
    		                return;
    		            }
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.STONE);
    		            ItemStack gold = new ItemStack(Material.GOLD_INGOT);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), gold);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		            return;
    		        }
    		        // Diamond ore gives a DIAMOND and becomes STONE.
    		        if (e.getBlock().getType() == Material.DIAMOND_ORE) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                if (item != null && (!item.getType().equals(Material.DIAMOND) || item.getAmount() >= 64)) {
    		                    continue;
    		                }
    		                e.setCancelled(true);
    		                e.getBlock().setType(Material.STONE);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.DIAMOND));
    		                return;
    		            }
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.STONE);
    		            ItemStack diamond = new ItemStack(Material.DIAMOND);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), diamond);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		            return;
    		        }
    		        // STONE becomes COBBLESTONE and gives one COBBLESTONE, so the ore, stone and
    		        // cobblestone chain works in battle too.
    		        if (e.getBlock().getType() == Material.STONE) {
    		            for (ItemStack item : e.getPlayer().getInventory().getStorageContents()) {
    		                if (item != null && (!item.getType().equals(Material.COBBLESTONE) || item.getAmount() >= 64)) {
    		                    continue;
    		                }
    		                e.setCancelled(true);
    		                e.getBlock().setType(Material.COBBLESTONE);
    		                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
    		                player.getInventory().addItem(new ItemStack(Material.COBBLESTONE));
    		                return;
    		            }
    		            e.setCancelled(true);
    		            e.getBlock().setType(Material.COBBLESTONE);
    		            ItemStack cobblestone = new ItemStack(Material.COBBLESTONE);
    		            player.sendMessage(ChatColor.RED + "Your inventory is full!");
    		            e.getPlayer().getWorld().dropItemNaturally(player.getLocation(), cobblestone);
    		            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0f, 1.0f);
    		            return;
    		        }
    		        // The battle whitelist also names LOG and WOOD. The types that can reach this
    		        // test still in place are WOOD, SKULL, PUMPKIN and TORCH, and they break
    		        // normally. Planks placed during battle therefore come back as vanilla drops.
    		        if (e.getBlock().getType() != Material.SKULL && e.getBlock().getType() != Material.PUMPKIN && e.getBlock().getType() != Material.WORKBENCH && e.getBlock().getType() != Material.COBBLESTONE && e.getBlock().getType() != Material.TORCH && e.getBlock().getType() != Material.LOG && e.getBlock().getType() != Material.STAINED_CLAY && e.getBlock().getType() != Material.WOOD && e.getBlock().getType() != Material.COBBLESTONE) {
    		            e.setCancelled(true);
    		        }
    		        else {
    		            // Uncancels, as in the pre-battle branch.
    		            e.setCancelled(false);
    		        }
    		    }
    }
}
