/*
 * Keeps quests.yml, which holds per-quest settings such as text and slot size, loaded as a static
 * YAML configuration. It is backed by the file in the plugin data folder and takes its defaults
 * from the quests.yml packaged with the plugin. The constructor supplies the static plugin
 * reference and must be called first. get triggers a load when nothing is cached, and save returns
 * early unless both the config and the file handle exist.
 */
package mine.configs;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;

import mine.main.MainClass;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class quests {
    private static MainClass main;

    public quests(MainClass pl) {
        main = pl;
    }

    private static FileConfiguration quests = null;
    private static File questsFile = null;

    public static void reload() {
        if (questsFile == null) {
        	questsFile = new File(main.getDataFolder(), "quests.yml");
        }
        // Re-reading replaces the cached config object entirely, so any unsaved in-memory changes
        // are dropped.
        quests = YamlConfiguration.loadConfiguration(questsFile);
 	
	Reader defConfigStream = null;
	try {
		defConfigStream = new InputStreamReader(main.getResource("quests.yml"), "UTF8");
	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	}
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            quests.setDefaults(defConfig);
        }
    }

    public static FileConfiguration get() {
        if (quests == null) {
            reload();
        }
        return quests;
    }

    public static void save() {
        if (quests == null || questsFile == null) {
        return;
        }
        try {
            get().save(questsFile);
        } catch (IOException ex) {
            main.getLogger().log(Level.SEVERE, "Could not save config to " + questsFile, ex);
        }
    }
}
