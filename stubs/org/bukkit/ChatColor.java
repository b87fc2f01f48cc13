// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN, DARK_PURPLE, GRAY, GREEN;

	public String toString() {
		return "\u00a7" + "257a".charAt(ordinal());
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Replaces every such character; Bukkit replaces only those followed by a valid colour
		// code.
		return text.replace(altColorChar, '\u00a7');
	}
}
