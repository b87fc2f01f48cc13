// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerInteractEntityEvent {
	private final Player player;
	private final Villager clicked;

	public PlayerInteractEntityEvent(Player player, Villager clicked) {
		this.player = player;
		this.clicked = clicked;
	}

	public Player getPlayer() {
		return player;
	}

	public Villager getRightClicked() {
		return clicked;
	}

	/**
	 * Does nothing here; Bukkit would cancel the interaction.
	 */
	public void setCancelled(boolean cancel) {
	}
}
