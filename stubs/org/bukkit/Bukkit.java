// Bukkit API stand-in.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static final List<Listener> listeners = new ArrayList<>();
	private static final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private static final List<Villager> entities = new ArrayList<>();
	private static JavaPlugin plugin;
	private static Player player;
	private static long ticks;

	public static void main(String[] args) throws Exception {
		start(new File("target/server/plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			line(in.nextLine());
	}

	public static void start(File plugins) throws Exception {
		FileConfiguration yml = YamlConfiguration
				.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
		plugin = (JavaPlugin) Class.forName(yml.getString("main")).newInstance();
		plugin.init(new File(plugins, yml.getString("name")), yml);
		player = new Player("Steve", yml.getConfigurationSection("permissions").getKeys(false));
		plugin.onEnable();
	}

	public static void line(String line) {
		String[] words = line.split(" ");
		switch (words[0]) {
		case "right-click":
			for (Villager villager : entities) {
				if (line.substring(12).equals(villager.getCustomName()))
					callEvent(new PlayerInteractEntityEvent(player, villager));
			}
			break;
		case "click":
			if (player.getOpenInventory() != null)
				callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[1])));
			break;
		case "give":
			player.getInventory().addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
			break;
		case "wait":
			for (int tick = 20 * Integer.parseInt(words[1]); tick > 0; tick--)
				tick();
			break;
		default:
			dispatchCommand(line.startsWith("/") ? player : getConsoleSender(), line.replaceFirst("^/", ""));
		}
	}

	/**
	 * Stands in for Bukkit's Server with a fresh object on each call; getPluginManager and
	 * getScheduler return that same object.
	 */
	public static Bukkit getServer() {
		return new Bukkit();
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public Bukkit getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	private static void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				try {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// The id is the task count. Registering the same Runnable again replaces its entry,
		// whereas Bukkit gives each task its own id.
		tasks.put(task, new long[] { ticks + delay, period });
		return tasks.size();
	}

	private static void tick() {
		ticks++;
		for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
			if (task.getValue()[0] <= ticks) {
				task.getValue()[0] += task.getValue()[1];
				task.getKey().run();
			}
		}
	}

	/**
	 * Ignores the location and type and always makes a Villager; Bukkit spawns the requested type
	 * at that location.
	 */
	public Villager spawnEntity(Location location, EntityType type) {
		Villager villager = new Villager();
		entities.add(villager);
		return villager;
	}

	/**
	 * Owner and type are ignored; every inventory gets five slots.
	 */
	public static Inventory createInventory(Object owner, InventoryType type, String title) {
		return new Inventory(5, title);
	}

	public static CommandSender getConsoleSender() {
		return new CommandSender() {
		};
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = plugin.getCommand(words[0]);
		if (command == null)
			System.out.println("[console] " + commandLine);
		else if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.usage.replace("<command>", words[0]));
		return command != null;
	}
}
