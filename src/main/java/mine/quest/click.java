package mine.quest;

import mine.configs.NPC;

import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class click implements Listener {
	@EventHandler
	public void PlayerInteractEntityEvent(PlayerInteractEntityEvent event) {
		// A villager named after an NPC opens that NPC's quests instead of its trades.
		for (String npc : NPC.get().getKeys(false)) {
			if (event.getRightClicked() instanceof Villager && npc.equalsIgnoreCase(event.getRightClicked().getCustomName())) {
				event.setCancelled(true);
				inventory.show(event.getPlayer(), npc);
				return;
			}
		}
	}
}
