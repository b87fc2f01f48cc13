// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR, PAPER, MAP, BARRIER, WHEAT, BREAD, IRON_INGOT, COAL
}
