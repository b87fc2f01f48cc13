// Fanciful chat library stand-in: no registry serves it.
package mkremins.fanciful;

import com.google.gson.JsonObject;
import org.bukkit.*;
import org.bukkit.entity.Player;

public class FancyMessage {
	private final JsonObject json = new JsonObject();

	public FancyMessage(String text) {
		json.addProperty("text", text);
	}

	public FancyMessage color(ChatColor color) {
		json.addProperty("color", color.name().toLowerCase());
		return this;
	}

	public FancyMessage command(String command) {
		JsonObject click = new JsonObject();
		click.addProperty("action", "run_command");
		click.addProperty("value", command);
		json.add("clickEvent", click);
		return this;
	}

	public void send(Player player) {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + player.getName() + " " + json);
	}
}
