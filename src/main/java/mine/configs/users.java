/*
 * Keeps users.yml as one static configuration that the whole plugin shares. The constructor stores
 * the plugin. reload reads the file in the plugin's data folder and takes missing values from the
 * bundled users.yml. get loads the file on its first call, and save writes it back. An instance
 * must be built first, because reload and save reach the plugin through the static field.
 */
package mine.configs;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;

import mine.main.MainClass;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class users {
	private static MainClass main;

	public users(MainClass pl) {
		main = pl;
	}

	private static FileConfiguration users = null;
	private static File usersFile = null;

	public static void reload() {
		if (usersFile == null) {
			usersFile = new File(main.getDataFolder(), "users.yml");
		}
		users = YamlConfiguration.loadConfiguration(usersFile);
		users.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(main.getResource("users.yml"), StandardCharsets.UTF_8)));
	}

	public static FileConfiguration get() {
		if (users == null) {
			reload();
		}
		return users;
	}

	public static void save() {
		// Nothing is written until get or reload has loaded the file.
		if (users == null || usersFile == null) {
			return;
		}
		try {
			get().save(usersFile);
		} catch (IOException ex) {
			main.getLogger().log(Level.SEVERE, "Could not save config to " + usersFile, ex);
		}
	}
}
