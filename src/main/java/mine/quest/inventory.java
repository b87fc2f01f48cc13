/*
 * Builds the mission list an NPC offers as a hopper inventory and opens it for the player; its
 * title is the string the click listener matches. Each quest listed under the NPC's quests key
 * becomes an item named after that quest.
 */
package mine.quest;

import mine.configs.NPC;
import mine.configs.quests;
import mine.configs.users;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class inventory {

	public static void show(Player player, String npc) {
		Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, "           List of missions");
		try {
			// Paper marks a quest with no entry, a barrier marks a completed (true) quest, and a
			// map marks an accepted but unfinished (false) quest.
			for (String questName : NPC.get().getStringList(npc + ".quests")) {
				ItemStack quest = new ItemStack(Material.PAPER);
				if (users.get().get(player.getName() + "." + questName) != null) {
					if (users.get().getBoolean(player.getName() + "." + questName)) {
						quest = new ItemStack(Material.BARRIER);
					}
					if (!users.get().getBoolean(player.getName() + "." + questName)) {
						quest = new ItemStack(Material.MAP);
					}
				}
				ItemMeta questMeta = quest.getItemMeta();
				questMeta.setDisplayName(questName);
				quest.setItemMeta(questMeta);
				// The slot comes from the quest's size key, and a hopper has slots 0 to 4. An
				// out-of-range slot throws, and the catch then skips the remaining quests, though
				// the inventory still opens.
				int slot = quests.get().getInt(questName + ".size");
				inv.setItem(slot, quest);
			}
		} catch (Exception e) {
		}
		player.openInventory(inv);
	}
}
