/*
 * Enables the plugin. It first binds the three config holders to this plugin, so their static
 * plugin reference is set before any get. Then it registers the two click listeners, the quests
 * command executor and a repeating timer, which adds null defaults for each NPC's quests in every
 * player entry. Finally it copies the bundled defaults into NPC.yml and quests.yml and writes them
 * out.
 */
package mine.main;

import mine.commands.commands;
import mine.configs.NPC;
import mine.configs.quests;
import mine.configs.users;
import mine.quest.click;
import mine.quest.clickInventory;
import mine.quest.inventory;
import mine.quest.reward.needed;
import mine.quest.reward.remove;
import mine.quest.reward.reward;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {

	public void onEnable() {
		configs();
		Bukkit.getServer().getPluginManager().registerEvents(new clickInventory(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new click(), this);
		getCommand("quests").setExecutor(new commands());
		timer();
		new inventory();
		new reward();
		new needed();
		new remove();
		// copyDefaults makes the bundled default values part of the saved output, so the save call
		// writes them to disk.
		NPC.get().options().copyDefaults(true);
		NPC.save();
		quests.get().options().copyDefaults(true);
		quests.save();
	}

	/**
	 * Counts timer runs since the plugin was enabled; with a 20-tick period, this is roughly the
	 * elapsed seconds.
	 */
	private int c = 0;

	private void timer() {
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				c = c + 1;
				for (String npc : NPC.get().getKeys(false)) {
					int timer = NPC.get().getInt(npc + ".reset");
					// true when the elapsed seconds are a multiple of the reset interval
					double t = (double) c / timer;
					// timer != 0 is checked first, so the integer division c / timer never divides
					// by zero. With a reset of 60, c = 120 gives 2.0 == 2 and fires, while c = 90
					// gives 1.5 != 1 and does not.
					if (timer != 0 && t == c / timer) {
						for (String player : users.get().getKeys(false)) {
							for (String quest : NPC.get().getStringList(npc + ".quests")) {
								users.get().addDefault(player + "." + quest, null);
							}
						}
					}
				}
			}
		}, 20L, 20L);
	}

	private void configs() {
		new NPC(this);
		new quests(this);
		new users(this);
	}
}
