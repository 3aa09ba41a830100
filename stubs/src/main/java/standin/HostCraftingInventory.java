// Stand-in for the Bukkit 1.11 host: a crafting grid holding a recipe, which shows the recipe's result.
package standin;

import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

public class HostCraftingInventory extends HostInventory implements CraftingInventory {

	private final Recipe recipe;
	private ItemStack result;

	HostCraftingInventory(Recipe recipe) {
		super(10, "Crafting");
		this.recipe = recipe;
		this.result = recipe == null ? null : recipe.getResult();
	}

	@Override
	public Recipe getRecipe() {
		return recipe;
	}

	@Override
	public ItemStack getResult() {
		return result;
	}

	@Override
	public void setResult(ItemStack newResult) {
		result = newResult;
	}
}
