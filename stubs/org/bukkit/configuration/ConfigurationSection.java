// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.*;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigurationSection {
	private final FileConfiguration root;
	private final String prefix;

	protected ConfigurationSection(FileConfiguration root, String prefix) {
		this.root = root == null ? (FileConfiguration) this : root;
		this.prefix = prefix;
	}

	public Object get(String path) {
		Object value = find(root, prefix + path);
		return value != null ? value : find(root.defaults, prefix + path);
	}

	public int getInt(String path) {
		return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		// Casts the value, so a number or a list throws here, where Bukkit returns its text form.
		return (String) get(path);
	}

	public List<String> getStringList(String path) {
		return get(path) instanceof List ? (List<String>) get(path) : new ArrayList<>();
	}

	public void addDefault(String path, Object value) {
		if (root.defaults == null)
			root.defaults = new FileConfiguration();
		put(root.defaults, prefix + path, value);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map ? new ConfigurationSection(root, prefix + path + ".") : null;
	}

	/**
	 * deep is ignored and only direct child keys come back; with true, Bukkit also lists nested
	 * paths.
	 */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (FileConfiguration config : new FileConfiguration[] { root, root.copyDefaults ? root.defaults : null }) {
			if (find(config, prefix) instanceof Map) {
				for (Object key : ((Map<?, ?>) find(config, prefix)).keySet())
					keys.add(key.toString());
			}
		}
		return keys;
	}

	private static Object find(FileConfiguration config, String path) {
		Object here = config == null ? null : config.values;
		for (String key : path.split("\\.")) {
			if (!key.isEmpty())
				here = here instanceof Map ? ((Map<?, ?>) here).get(key) : null;
		}
		return here;
	}

	private static void put(FileConfiguration config, String path, Object value) {
		Map<String, Object> here = config.values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
			here = (Map<String, Object>) here.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		if (value == null)
			here.remove(keys[keys.length - 1]);
		else
			here.put(keys[keys.length - 1], value);
	}
}
