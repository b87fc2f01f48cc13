// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;

public class Villager {
	private String customName;

	public void setCustomName(String name) {
		customName = name;
	}

	public String getCustomName() {
		return customName;
	}

	/**
	 * Ignored here; Bukkit applies it to the villager.
	 */
	public void setCustomNameVisible(boolean visible) {
	}

	public void setRecipes(List<?> recipes) {
	}
}
