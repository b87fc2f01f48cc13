/*
 * Takes a quest's needed items, as parsed by needed.items, out of the player's inventory.
 */
package mine.quest.reward;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class remove {

	public static void item(Player player, String quest) {
		player.getInventory().removeItem(needed.items(quest).toArray(new ItemStack[0]));
	}
}
