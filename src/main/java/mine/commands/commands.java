/*
 * Handles the /quests command for players only: reload re-reads the quest and NPC files and writes
 * the user file, menu opens an NPC's mission list, accept records a quest for the player, and
 * spawn places a named villager at the player's location. Arguments after the first are joined
 * with spaces into one quest name, so every subcommand that needs a name gets the full text.
 */
package mine.commands;

import mine.configs.NPC;
import mine.configs.quests;
import mine.configs.users;
import mine.quest.inventory;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;

public class commands implements CommandExecutor {

	private String prefix = ChatColor.DARK_GREEN + "[Quests] ";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return true;
		}
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("quests")) {

			if (args.length < 1) {
				return true;
			}

			// Quests and NPCs are read back from disk; users.yml is written.
			if (args[0].equalsIgnoreCase("reload")) {
				quests.reload();
				NPC.reload();
				users.save();
				player.sendMessage(prefix + ChatColor.DARK_PURPLE + "Reload");
				return true;
			}

			// If args[1] is missing, the exception is swallowed; if it names no NPC key, the loop
			// just ends. Either way control falls through to the length check below, which returns
			// false.
			if (args[0].equalsIgnoreCase("menu") && sender.hasPermission("quests.menu")) {
				try {
					for (String i : NPC.get().getKeys(false)) {
						if (args[1].equalsIgnoreCase(i)) {
							inventory.show(player, i);
							return true;
						}
					}
				} catch (Exception e) {
				}
			}

			if (args.length < 2) {
				return false;
			}

			String quest = args[1];
			// For example, "accept Gold Hunt" gives args of accept, Gold and Hunt, and a quest of
			// "Gold Hunt".
			for (int i = 2; i < args.length; i++) {
				quest = quest + " " + args[i];
			}

			if (args[0].equalsIgnoreCase("accept") && sender.hasPermission("quests.accept")) {
				try {
					// A non-null entry means the player has already accepted or completed this
					// quest, so nothing changes. The false default added next is what the mission
					// list reads as accepted but unfinished.
					if (users.get().get(player.getName() + "." + quest) != null) {
						return true;
					}
					users.get().addDefault(player.getName() + "." + quest, false);
					player.sendMessage(prefix + ChatColor.GREEN + "Mission accepted!");
					return true;
				} catch (Exception e) {
				}
			}

			if (args[0].equalsIgnoreCase("spawn") && sender.hasPermission("quests.spawn")) {
				try {
					Villager villager = (Villager) player.getWorld().spawnEntity(player.getLocation(),
							EntityType.VILLAGER);
					villager.setCustomName(quest);
					villager.setCustomNameVisible(true);
					villager.setRecipes(null);
					return true;
				} catch (Exception e) {
				}
			}
		}
		return false;
	}
}
