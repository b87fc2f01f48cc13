// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	public Map<String, Object> values = new LinkedHashMap<>();
	public FileConfiguration defaults;
	public boolean copyDefaults;

	public FileConfiguration() {
		super(null, "");
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	/**
	 * Returns the configuration itself; Bukkit returns a separate options object.
	 */
	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		copyDefaults = copy;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			Map<String, Object> saved = new LinkedHashMap<>();
			if (copyDefaults && defaults != null)
				saved.putAll(defaults.values);
			saved.putAll(values);
			new Yaml().dump(saved, out);
		}
	}
}
