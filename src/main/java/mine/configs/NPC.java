/*
 * Holds NPC.yml from the plugin data folder as a lazily loaded YAML configuration, with the
 * NPC.yml bundled in the plugin jar as its defaults. The constructor stores the plugin in a static
 * field, so it must run before reload, get or save. get loads the file on first use, and save
 * writes only after a load has happened.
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

public class NPC {
    private static MainClass main;

    public NPC(MainClass pl) {
        main = pl;
    }

    private static FileConfiguration NPC = null;
    private static File NPCFile = null;

    public static void reload() {
        if (NPCFile == null) {
        	NPCFile = new File(main.getDataFolder(), "NPC.yml");
        }
        NPC = YamlConfiguration.loadConfiguration(NPCFile);
 	
	Reader defConfigStream = null;
	try {
		// The bundled copy supplies defaults only for keys missing from the file on disk; it does
		// not overwrite values the file already holds.
		defConfigStream = new InputStreamReader(main.getResource("NPC.yml"), "UTF8");
	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	}
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            NPC.setDefaults(defConfig);
        }
    }

    public static FileConfiguration get() {
        if (NPC == null) {
            reload();
        }
        return NPC;
    }

    public static void save() {
        if (NPC == null || NPCFile == null) {
        return;
        }
        try {
            get().save(NPCFile);
        } catch (IOException ex) {
            main.getLogger().log(Level.SEVERE, "Could not save config to " + NPCFile, ex);
        }
    }
}
