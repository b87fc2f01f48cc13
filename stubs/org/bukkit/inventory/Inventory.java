// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		String text = name;
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null)
				text += "\n  " + slot + " " + items[slot].getType() + " " + items[slot].getItemMeta().getDisplayName();
		}
		return text;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public boolean contains(Material type, int amount) {
		for (ItemStack item : items) {
			if (item != null && item.getType() == type)
				amount -= item.amount;
		}
		return amount <= 0;
	}

	/**
	 * Returns nothing here, unlike Bukkit, which returns a map of what could not be removed.
	 */
	public void removeItem(ItemStack... remove) {
		for (ItemStack wanted : remove) {
			int amount = wanted.amount;
			for (int slot = 0; slot < items.length && amount > 0; slot++) {
				if (items[slot] != null && items[slot].getType() == wanted.getType()) {
					amount = -(items[slot].amount -= amount);
					if (items[slot].amount <= 0)
						items[slot] = null;
				}
			}
		}
	}

	/**
	 * Each stack takes the first empty slot without merging; Bukkit tops up matching stacks first
	 * and returns leftovers.
	 */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			items[Arrays.asList(items).indexOf(null)] = item;
		}
	}
}
