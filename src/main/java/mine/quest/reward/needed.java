/*
 * Reads the items a quest needs from quests.yml and checks that a player holds enough of each.
 */
package mine.quest.reward;

import java.util.ArrayList;
import java.util.List;

import mine.configs.quests;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class needed {

	/**
	 * True only when, for each entry, the inventory holds at least that amount of its material; a
	 * quest with no needed list passes.
	 */
	public static boolean item(Player player, String quest) {
		for (ItemStack item : items(quest)) {
			if (!player.getInventory().contains(item.getType(), item.getAmount()))
				return false;
		}
		return true;
	}

	// Each entry of the quest's needed list reads MATERIAL:amount.
	static List<ItemStack> items(String quest) {
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (String entry : quests.get().getStringList(quest + ".needed")) {
			// COAL:8 gives a stack of 8 COAL; an entry with no colon, or with an unknown material,
			// throws.
			String[] part = entry.split(":");
			items.add(new ItemStack(Material.valueOf(part[0]), Integer.parseInt(part[1])));
		}
		return items;
	}
}
