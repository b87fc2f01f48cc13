// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private File dataFolder;
	private final Map<String, Command> commands = new HashMap<>();

	public void init(File dataFolder, FileConfiguration description) {
		this.dataFolder = dataFolder;
		for (String name : description.getConfigurationSection("commands").getKeys(false))
			commands.put(name, new Command(name, description.getString("commands." + name + ".usage")));
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	/**
	 * A plain logger named after the class; Bukkit gives a plugin logger that prefixes the plugin
	 * name.
	 */
	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public abstract void onEnable();
}
