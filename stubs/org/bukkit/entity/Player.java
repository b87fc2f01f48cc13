// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory open;

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// Only an exact name in the set counts; Bukkit also weighs operator status and permission
		// defaults.
		return permissions.contains(permission);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(name + " opens " + inventory);
	}

	public void closeInventory() {
		open = null;
	}

	public Bukkit getWorld() {
		return Bukkit.getServer();
	}

	public Location getLocation() {
		return new Location();
	}
}
