/*
 * Runs each line of a quest's reward list as a console command, with %player% replaced by the
 * player's name.
 */
package mine.quest.reward;

import mine.configs.quests;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class reward {

	public static void command(Player player, String quest) {
		for (String line : quests.get().getStringList(quest + ".reward")) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.replace("%player%", player.getName()));
		}
	}
}
