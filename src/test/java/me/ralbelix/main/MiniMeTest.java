/*
 * Drives the MiniMe plug-in through StandinServer: each test joins players with chosen
 * permissions, then sends /mini commands, clicks menu slots, fires events or advances ticks. It
 * then checks the chat lines, config.yml as saved on disk, and the world's entities as text. A new
 * server per test restarts entity ids, so Steve is #1 and his spawned pair is stand #2 riding wolf
 * #3. The plug-in's state is its config, keyed by player name, then piece, then field; tests
 * preset it through getConfig or read it back with saved.
 */
package me.ralbelix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandinItemMeta;
import standin.StandinPlayer;
import standin.StandinServer;

/** The plug-in as the stand-in server loads it from plugin.yml: one test a job, then the rules they rest on. */
public class MiniMeTest {
	/**
	 * First column is the piece as the edit command names it, second its key in config.yml; helmet
	 * and chestplate are the only two that differ.
	 */
	private static final String[][] PIECES = {{"helmet", "helm"}, {"chestplate", "chest"}, {"leggings", "leggings"},
			{"boots", "boots"}};
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private StandinServer server;
	private Main main;

	/**
	 * Enabling happens here, so a test that presets config values does so after this and before
	 * the command or login that reads them.
	 */
	@Before
	public void load() throws Exception {
		server = new StandinServer(folder.getRoot(), getClass().getClassLoader());
		main = (Main) server.getPlugin();
	}

	private StandinPlayer steve(String... permissions) {
		return server.join("Steve", permissions);
	}

	/**
	 * Leaves Steve's pair as stand #2 on wolf #3, the ids other tests click, hit or remove.
	 */
	private StandinPlayer spawned() {
		StandinPlayer steve = steve("minime.0");
		server.command(steve, "mini spawn");
		return steve;
	}

	/**
	 * Reads the file afresh, so a check passes only if the plug-in saved the value, not merely set
	 * it; values come back as text, e.g. false as "false", and an absent path as null.
	 */
	private String saved(String path) throws IOException {
		FileConfiguration config = new FileConfiguration();
		config.load(new File(server.dataFolder, "config.yml"));
		return config.getString(path);
	}

	private String world() {
		return server.world.getEntities().toString();
	}

	private ArmorStand stand(boolean named) {
		ArmorStand stand = (ArmorStand) server.world.spawnEntity(null, EntityType.ARMOR_STAND);
		stand.setCustomName(named ? "Stray" : null);
		stand.setSmall(true);
		stand.setArms(true);
		return stand;
	}

	@Test
	public void enableLogsAndSavesTheConfig() {
		assertTrue(server.log.contains("[Minime] has been enabled"));
		assertTrue(new File(server.dataFolder, "config.yml").exists());
	}

	@Test
	public void loginSavesDefaults() throws IOException {
		// Joining alone must write a full default set: 0 for each channel, false for each enchant,
		// AIR in hand and the player's own name.
		steve();
		for (String[] piece : PIECES) {
			for (String channel : new String[] {".red", ".green", ".blue"}) {
				assertEquals("0", saved("Steve." + piece[1] + channel));
			}
			assertEquals("false", saved("Steve." + piece[1] + ".ench"));
		}
		assertEquals("AIR", saved("Steve.hand"));
		assertEquals("Steve", saved("Steve.name"));
	}

	@Test
	public void helpListsTheSubcommands() {
		StandinPlayer steve = steve("minime.0");
		server.command(steve, "mini");
		assertTrue(steve.messages.contains("§2[MiniMe]§f/mini spawn"));
		assertFalse(steve.messages.contains("§2[MiniMe]§f/mini rename"));
	}

	@Test
	public void withoutMinime0EveryCommandIsRefused() {
		// All permissions but minime.0 are not enough: the refusal is the middle of three lines
		// and nothing spawns.
		StandinPlayer steve = steve("minime.1", "minime.2", "minime.3");
		server.command(steve, "mini spawn");
		assertEquals(3, steve.messages.size());
		assertEquals("§2[MiniMe]§aYou are not permitted to use minime!", steve.messages.get(1));
		assertEquals("[#1 PLAYER player=Steve]", world());
	}

	@Test
	public void spawnDressesTheStandOnAnInvisibleBabyWolfAndReplacesTheOld() {
		StandinPlayer steve = steve("minime.0");
		// Red is preset as the text "255" and must show as FF0000 on the chestplate; the name's &a
		// must show as §a.
		main.getConfig().set("Steve.chest.red", "255");
		main.getConfig().set("Steve.chest.ench", true);
		main.getConfig().set("Steve.name", "&aTiny");
		main.getConfig().set("Steve.hand", "NETHER_STAR");
		server.command(steve, "mini spawn");
		// A second spawn must leave one pair: the new stand and wolf are #4 and #5, and #2 and #3
		// are gone.
		server.command(steve, "mini spawn");
		assertEquals("[#1 PLAYER player=Steve, #4 ARMOR_STAND name=\"§aTiny\" small arms no-baseplate visible"
				+ " helmet=LEATHER_HELMET#000000 chestplate=LEATHER_CHESTPLATE#FF0000+PROTECTION_ENVIRONMENTAL"
				+ " leggings=LEATHER_LEGGINGS#000000 boots=LEATHER_BOOTS#000000 hand=NETHER_STAR vehicle=#5,"
				+ " #5 WOLF name=\"Steve\" (hidden) owner=Steve baby effects=INVISIBILITY passenger=#4]", world());
	}

	@Test
	public void removeTakesThePairOutOfTheWorld() {
		server.command(spawned(), "mini remove");
		assertEquals("[#1 PLAYER player=Steve]", world());
	}

	@Test
	public void editOpensTheColourMenuOfEachPiece() {
		StandinPlayer steve = steve("minime.0");
		for (String[] piece : PIECES) {
			server.command(steve, "mini edit " + piece[0]);
			assertEquals("Mini me!", steve.open.getName());
			Set<String> colours = new HashSet<>();
			// Slots 9 to 44 hold the dyed pieces; among them 16 distinct stacks of the piece's
			// leather type must appear.
			for (int slot = 9; slot < 45; slot++) {
				ItemStack item = steve.open.getItem(slot);
				if (item != null) {
					assertEquals("LEATHER_" + piece[0].toUpperCase(), item.getType().name());
					colours.add(item.toString());
				}
			}
			assertEquals(16, colours.size());
		}
		// Runs against the last menu opened, the boots one: each border slot is a pane with damage
		// value 5 and a one-space name.
		for (int slot : new int[] {0, 8, 45, 49, 53}) {
			assertEquals("STAINED_GLASS_PANE:5", steve.open.getItem(slot).toString());
			assertEquals(" ", ((StandinItemMeta) steve.open.getItem(slot).getItemMeta()).displayName);
		}
	}

	@Test
	public void editWithoutAKnownPieceShowsItsUsage() {
		StandinPlayer steve = steve("minime.0");
		server.command(steve, "mini edit");
		server.command(steve, "mini edit hat");
		String usage = "§2[MiniMe]§aInvalid args! please use /mini edit <helmet, chestplate, leggings, boots, hand>";
		assertEquals(Arrays.asList(usage, usage), steve.messages);
	}

	@Test
	public void editHandSavesTheHeldItem() throws IOException {
		StandinPlayer steve = steve("minime.0", "minime.1");
		steve.hand = new ItemStack(Material.NETHER_STAR);
		server.command(steve, "mini edit hand");
		assertEquals("NETHER_STAR", saved("Steve.hand"));
	}

	@Test
	public void renameSavesTheNameAndWithoutOneShowsOnlyThePluginsUsage() throws IOException {
		StandinPlayer steve = steve("minime.0", "minime.2");
		// The & code is saved as typed; the spawn test shows it translated only on the stand's
		// name.
		server.command(steve, "mini rename &bTiny");
		assertEquals("&bTiny", saved("Steve.name"));
		server.command(steve, "mini rename");
		assertEquals(3, steve.messages.size());
		assertEquals("§2[MiniMe]§aInvalid arguments! please use /mini rename <new name>", steve.messages.get(1));
	}

	@Test
	public void menuClickSavesThePickedColourAndEnchantUnderItsPiece() throws IOException {
		StandinPlayer steve = steve("minime.0", "minime.3");
		for (String[] piece : PIECES) {
			server.command(steve, "mini edit " + piece[0]);
			// With minime.3, slot 49 is a switch: one click turns it from firework charge to
			// nether star, enchant on.
			assertTrue(server.click(steve, 49));
			assertEquals(Material.NETHER_STAR, steve.open.getItem(49).getType());
			// Slot 31 picks 255 165 0, closes the menu and saves the colour with the switched-on
			// enchant under the piece's key.
			assertTrue(server.click(steve, 31));
			assertNull(steve.open);
			assertEquals("255 165 0 true", saved("Steve." + piece[1] + ".red") + " " + saved("Steve." + piece[1] + ".green")
					+ " " + saved("Steve." + piece[1] + ".blue") + " " + saved("Steve." + piece[1] + ".ench"));
		}
		steve.hand = new ItemStack(Material.FIREWORK_CHARGE);
		server.command(steve, "mini edit helmet");
		// Slot 54 lies past the menu's last slot, 53; that click must still come back cancelled
		// and leave the held charge in hand.
		assertTrue(server.click(steve, 54));
		assertEquals(Material.FIREWORK_CHARGE, steve.hand.getType());
	}

	@Test
	public void rightClickOnAMiniMeIsCancelled() {
		assertTrue(server.rightClick(spawned(), 2));
	}

	@Test
	public void playersMeleeHitOnAMiniMeIsCancelled() {
		assertTrue(server.hit(spawned(), 2, DamageCause.ENTITY_ATTACK));
	}

	@Test
	public void cleanupEvery1200TicksRemovesAStandWhoseWolfIsGone() {
		spawned();
		// One tick lets the repeating cleanup run while the wolf exists; after removing it, 1199
		// more ticks leave the stand and tick 1201 takes it, so runs are 1200 ticks apart.
		server.tick(1);
		server.world.entity(3).remove();
		server.tick(1199);
		assertEquals(2, server.world.getEntities().size());
		server.tick(1);
		assertEquals("[#1 PLAYER player=Steve]", world());
	}

	@Test
	public void quitRemovesThePlayersPair() {
		spawned();
		server.quit("Steve");
		assertEquals("[]", world());
	}

	@Test
	public void disableRemovesThePairOfEachOnlinePlayer() {
		spawned();
		server.stop();
		assertEquals("[#1 PLAYER player=Steve]", world());
	}

	@Test
	public void editMenuOpensTheOverview() {
		StandinPlayer steve = steve();
		// Called directly, with no command or permission; the title puts the player's name after
		// §0, and slot 22 holds a diamond helmet.
		main.EditMenu(steve);
		assertEquals("§0Steve Mini me!", steve.open.getName());
		assertEquals(Material.DIAMOND_HELMET, steve.open.getItem(22).getType());
		assertEquals("STAINED_GLASS_PANE:5", steve.open.getItem(53).toString());
	}

	@Test
	public void getDyeGivesOneInkSackOfTheColour() {
		ItemStack dye = main.getDye(Main.CustomDyeColor.WHITE);
		assertEquals("INK_SACK:15", dye.toString());
		assertEquals(1, dye.getAmount());
	}

	@Test
	public void broadcastReachesOnlyHoldersOfHackNotify() {
		StandinPlayer steve = steve("hack.notify");
		StandinPlayer alex = server.join("Alex");
		// The line is the prefix, then name and message joined by one space; Alex, lacking
		// hack.notify, gets nothing.
		main.broadcast("Alex", "flies");
		assertEquals(Arrays.asList("§4[§cAntihack§4]§f Alex flies"), steve.messages);
		assertTrue(alex.messages.isEmpty());
	}

	@Test
	public void permissionsGateHandRenameHelpAndEnchant() throws IOException {
		StandinPlayer steve = steve("minime.0");
		steve.hand = new ItemStack(Material.NETHER_STAR);
		// Without minime.1 the held item is not saved; without minime.2 even an argumentless
		// rename gets the permission refusal, so that check comes first.
		server.command(steve, "mini edit hand");
		server.command(steve, "mini rename Bob");
		server.command(steve, "mini rename");
		// Each refused command sends three lines with the reason in the middle, at indexes 1, 4
		// and 7 of nine.
		assertEquals("AIR Steve", saved("Steve.hand") + " " + saved("Steve.name"));
		assertEquals("§2[MiniMe]§aYou are not allowed to do that!", steve.messages.get(1));
		assertEquals("§2[MiniMe]§aYou are not allowed to set the mini me's name!", steve.messages.get(4));
		assertEquals(steve.messages.get(4), steve.messages.get(7));
		assertEquals(9, steve.messages.size());
		StandinPlayer alex = server.join("Alex", "minime.0", "minime.2", "minime.3");
		server.command(alex, "mini");
		assertTrue(alex.messages.contains("§2[MiniMe]§f/mini rename"));
		server.command(alex, "mini edit boots");
		assertEquals(Material.FIREWORK_CHARGE, alex.open.getItem(49).getType());
	}

	@Test
	public void menuCancelsEveryClickAndTheEnchantSwitchResetsAfterAPick() throws IOException {
		StandinPlayer steve = steve("minime.0", "minime.3");
		server.command(steve, "mini edit helmet");
		assertTrue(server.click(steve, 10));
		assertNotNull(steve.open);
		server.click(steve, 49);
		server.click(steve, 49);
		// Two clicks turn the switch on and back off; a third leaves it on for the pick at slot
		// 19.
		assertEquals(Material.FIREWORK_CHARGE, steve.open.getItem(49).getType());
		server.click(steve, 49);
		server.click(steve, 19);
		assertEquals("true", saved("Steve.helm.ench"));
		server.command(steve, "mini edit helmet");
		// Reopening starts the switch off again, so the same pick now saves false.
		server.click(steve, 19);
		assertEquals("false", saved("Steve.helm.ench"));
		main.EditMenu(steve);
		// A click in the overview comes back not cancelled, unlike clicks in a piece menu.
		assertFalse(server.click(steve, 22));
	}

	@Test
	public void guardsSpareOtherStandsOtherDamagersAndProjectiles() {
		StandinPlayer steve = spawned();
		stand(true);
		assertFalse(server.rightClick(steve, 4));
		assertFalse(server.hit(steve, 4, DamageCause.ENTITY_ATTACK));
		// A projectile hit on Steve's own stand and a melee hit whose damager is the wolf, not a
		// player, must both go uncancelled, as must both actions on the unrelated stand #4.
		assertFalse(server.hit(steve, 2, DamageCause.PROJECTILE));
		assertFalse(server.callEvent(new EntityDamageByEntityEvent(server.world.entity(3), server.world.entity(2),
				DamageCause.ENTITY_ATTACK)).isCancelled());
	}

	@Test
	public void cleanupRemovesEveryStrayInOneRunAndKeepsUnnamedStands() {
		steve();
		stand(true);
		stand(true);
		stand(false);
		// Both named stands without a wolf go in one run; the unnamed one stays, as #4.
		server.tick(1);
		assertEquals("[#1 PLAYER player=Steve, #4 ARMOR_STAND small arms visible]", world());
	}

	@Test
	public void loginKeepsSavedValues() throws IOException {
		// Preset values survive login; a piece that already has a section gets no missing field
		// filled, so helm.green stays null, while the absent chest piece gets its defaults of 0.
		main.getConfig().set("Steve.helm.red", "7");
		main.getConfig().set("Steve.name", "Tiny");
		steve();
		assertEquals("7 null Tiny 0", saved("Steve.helm.red") + " " + saved("Steve.helm.green") + " "
				+ saved("Steve.name") + " " + saved("Steve.chest.red"));
	}
}
