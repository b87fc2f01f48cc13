/*
 * Drives the plugin end to end through the stub server. start captures standard output, seeds
 * users.yml so Steve has already finished Bread, and starts the server on a temporary plugins
 * folder. Each test then feeds lines through run and compares what was printed. All tests share
 * one server, one player Steve and one set of files, so accepted quests, held items and elapsed
 * ticks carry from one test to the next.
 */
package mine;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

// Started once; every wait is a multiple of the Farmer's reset.
public class jobsTest {
	/**
	 * What Player.openInventory prints for a quest menu; Inventory.toString then adds one "  slot
	 * MATERIAL name" line per filled slot.
	 */
	static final String MENU = "Steve opens            List of missions\n";
	/**
	 * The usage text the stub sends to the sender when the quests executor returns false.
	 */
	static final String USAGE = "/quests menu|accept|spawn|reload <name>\n";
	/**
	 * Holds everything printed to standard output until run drains it.
	 */
	static final ByteArrayOutputStream sent = new ByteArrayOutputStream();

	@ClassRule
	public static TemporaryFolder plugins = new TemporaryFolder();

	@BeforeClass
	public static void start() throws Exception {
		// UTF-8 matches the decoding in run, so the § colour marks compare correctly.
		System.setOut(new PrintStream(sent, true, "UTF-8"));
		// The folder name must match the data folder that start derives from plugin.yml. Steve's
		// Bread entry is why Bread shows as BARRIER in the menus.
		Files.write(new File(plugins.newFolder("Quests"), "users.yml").toPath(), "Steve: {Bread: true}".getBytes());
		Bukkit.start(plugins.getRoot());
	}

	/**
	 * Feeds each line to the stub as typed input, then returns and clears everything printed since
	 * the last call; with no lines it only collects pending output.
	 */
	static String run(String... lines) {
		for (String line : lines)
			Bukkit.line(line);
		String text = new String(sent.toByteArray(), StandardCharsets.UTF_8);
		sent.reset();
		return text;
	}

	/**
	 * Compares parsed YAML rather than bytes, so formatting differences in the written files don't
	 * matter.
	 */
	@Test
	public void firstStartWritesTheBundledNPCsAndQuests() throws Exception {
		for (String name : new String[] { "NPC.yml", "quests.yml" })
			assertEquals((Object) new Yaml().load(getClass().getResourceAsStream("/" + name)),
					new Yaml().load(new FileReader(new File(plugins.getRoot(), "Quests/" + name))));
	}

	@Test
	public void menuShowsEachQuestInItsSlot() {
		// Lowercase farmer still finds the Farmer NPC, whose menu is also used below.
		assertEquals(MENU + "  0 PAPER Wheat harvest\n  2 BARRIER Bread\n", run("/quests menu farmer"));
		// An unknown NPC makes the command fail, so Steve gets the usage text.
		assertEquals("[Steve] " + USAGE, run("/quests menu Nobody"));
	}

	@Test
	public void spawnedVillagerOpensItsMenu() {
		// The spawned villager is named Miner, so right-clicking it opens the same menu as /quests
		// menu Miner, with Iron in slot 4.
		assertTrue(run("/quests spawn Miner", "right-click Miner").startsWith(MENU + "  4 "));
	}

	@Test
	public void questIsAcceptedThenCompletedOnceWithItsItems() {
		String text = "[Steve] Mission: §7Iron\n[Steve]   §7Bring §e8 iron§7 and §e8 coal§7.\n";
		String shown = run("/quests menu Miner", "click 4");
		// Clicking a quest not yet accepted prints its text and sends a clickable accept button
		// with tellraw through the console.
		assertTrue(shown.contains(text + "[console] tellraw Steve ") && shown.endsWith("\"/quests accept Iron\"}}\n"));
		assertEquals("[Steve] §2[Quests] §aMission accepted!\n", run("/quests accept Iron"));
		// Accepting a quest that is already active prints nothing.
		assertEquals("", run("/quests accept Iron"));
		// Too few coal, in two stacks: nothing is taken.
		assertTrue(run("give IRON_INGOT 8", "give COAL 4", "give COAL 3", "/quests menu Miner", "click 4").endsWith("MAP Iron\n" + text));
		// The last coal brings the count to 8, so the items are taken and each reward line runs;
		// the stub prints those unknown console commands.
		assertTrue(run("give COAL 1", "/quests menu Miner", "click 4").endsWith("[console] give Steve diamond 1\n"
				+ "[console] xp add Steve 50\n[Steve] Mission: §7Iron§a Completed!\n"));
		// A completed quest shows BARRIER in its slot.
		assertEquals(MENU + "  4 BARRIER Iron\n", run("/quests menu Miner", "click 4"));
		// After the Miner's reset, the items taken, it is not completed again.
		assertTrue(run("wait 300", "/quests accept Iron", "/quests menu Miner", "click 4").endsWith(text));
	}

	@Test
	public void resetGivesTheQuestBackAfterItsSeconds() {
		// Accepting keeps the player's other quests.
		assertTrue(run("/quests accept Wheat harvest", "wait 59", "/quests menu Farmer").endsWith("0 MAP Wheat harvest\n  2 BARRIER Bread\n"));
		// The 60th second passes the reset, so the slot shows PAPER again.
		assertTrue(run("wait 1", "/quests menu Farmer").contains("0 PAPER"));
	}

	@Test
	public void playerWithoutAcceptPermissionIsRefused() {
		// Alex holds no permissions, so the command is refused and only Alex gets the usage; run
		// with no lines collects that output.
		Bukkit.dispatchCommand(new Player("Alex", Collections.emptySet()), "quests accept Iron");
		assertEquals("[Alex] " + USAGE, run());
	}

	@Test
	public void reloadReadsTheEditedNPCs() throws Exception {
		Path npcs = plugins.getRoot().toPath().resolve("Quests/NPC.yml");
		byte[] saved = Files.readAllBytes(npcs);
		// Prepends a Baker NPC; the saved bytes are written back at the end so later tests see the
		// bundled NPCs.
		Files.write(npcs, ("Baker: {quests: [Bread]}\n" + new String(saved)).getBytes());
		// The Baker has no reset.
		assertTrue(run("/quests menu Miner", "/quests reload", "wait 60", "/quests menu Baker").endsWith("§5Reload\n" + MENU + "  2 BARRIER Bread\n"));
		// Neither the reload nor the waits add anything to Steve's entry in users.yml.
		assertEquals("Steve: {Bread: true}\n", new String(Files.readAllBytes(npcs.resolveSibling("users.yml"))));
		Files.write(npcs, saved);
	}
}
