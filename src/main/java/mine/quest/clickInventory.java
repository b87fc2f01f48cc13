/*
 * Reacts to clicks in the mission list window. It cancels the click, then finds the quest whose
 * key matches the clicked item's display name, ignoring case. Completed quests do nothing. For an
 * accepted quest, the player's items are checked, and the quest is completed and rewarded when the
 * check passes. Otherwise the window closes and the quest text is shown, followed by an Accept
 * link if the player has no entry for that quest yet.
 */
package mine.quest;

import mine.configs.quests;
import mine.configs.users;
import mine.quest.reward.needed;
import mine.quest.reward.remove;
import mine.quest.reward.reward;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class clickInventory implements Listener {
    @EventHandler
    public void InventoryClickEvent(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        if (event.getInventory().getName()=="           List of missions") {
            try {
            	// If getCurrentItem is null, this call throws, and the handler returns without
            	// cancelling the click.
            	Material t = event.getCurrentItem().getType();
            	if (t!=null||t!=Material.AIR)
            		event.setCancelled(true);
            } catch (Exception e) {
            	return;
            }
            for (String questKey : quests.get().getKeys(false)) {
                String questName = event.getCurrentItem().getItemMeta().getDisplayName();
                if (questKey.equalsIgnoreCase(questName)) {
                    try {
                        // A stored true means the quest is completed, and the click does nothing
                        // more. A stored false means accepted: the quest completes only when
                        // needed.item reports true, after which remove.item and reward.command run
                        // in that order and the entry becomes true.
                        if (users.get().get(player.getName() + "." + questName) != null) {
                        	if (users.get().getBoolean(player.getName() + "." + questName))
                        		return;
                        	if (!users.get().getBoolean(player.getName() + "." + questName) && needed.item(player, questName)) {
                        		remove.item(player, questName);
                        		reward.command(player, questName);
                        		users.get().getConfigurationSection(player.getName()).addDefault(questName, true);
                        		player.sendMessage("Mission: "+ChatColor.GRAY+questName+ChatColor.GREEN +" Completed!");
                        		player.closeInventory();
                        		return;
                        	}
                        }
                    } catch (Exception e) {}
                    player.sendMessage("Mission: "+ChatColor.GRAY+questName);
                    player.closeInventory();
                    ConfigurationSection quest = quests.get().getConfigurationSection(questName);
                    player.sendMessage("  " + ChatColor.translateAlternateColorCodes('&', quest.getString("text")));
                    // Only a player with no entry for this quest gets the clickable Accept link.
                    if (users.get().get(player.getName() + "." + questName) == null)
                        pregunta(player, questName);
                }
            }
        }
    }

    private void pregunta(Player player, String questName) {
        // Clicking this green text makes the client run /quests accept with the full quest name,
        // which the command handler joins back together from its arguments.
        new FancyMessage("    [Accept]").color(ChatColor.GREEN).command("/quests accept " + questName).send(player);
    }
}
