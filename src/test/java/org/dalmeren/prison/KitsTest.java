/*
 * Drives the Kits plug-in end to end through StandInServer, which loads it from the compiled
 * classes and passes typed lines to it, and checks only what a player sees: the messages received
 * and what they hold. Each test builds a fresh server, so its clock starts at zero with nothing
 * scheduled. Helpers build a player carrying one sword, one helmet and two effects, claim a kit,
 * and compare a printed summary of effects, the 36 storage slots and the four armour slots before
 * and after. Cooldowns are checked by advancing the server clock with "wait" lines.
 */
package org.dalmeren.prison;

import static org.bukkit.ChatColor.GOLD;
import static org.bukkit.ChatColor.RED;
import static org.bukkit.ChatColor.WHITE;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/**
 * The jobs of Kits, run through the stand-in server as it loads the plug-in from plugin.yml. Items read as
 * "MATERIAL {ENCHANTMENT=level, ...}", armour as boots, leggings, chestplate, helmet.
 */
public class KitsTest {

	/**
	 * Used both as the permission list for a player allowed every kit and as the order in which
	 * kits are tried; obsidian comes last, so the cooldown test ends on a kit other than the one
	 * first claimed.
	 */
	private static final List<String> KITS = Arrays.asList("coal", "gold", "cobble", "diamond", "bedrock", "emerald", "obsidian");
	/**
	 * The exact refusal text, including its colour code, so any change in wording fails every
	 * cooldown check.
	 */
	private static final List<String> REFUSED = Collections.singletonList(RED + "You cannot choose another kit yet!");

	private StandInServer server;

	@Before
	public void load() throws Exception {
		// Reads plugin.yml from the build output folder, so the tests need the main classes
		// compiled first; the new server also replaces the one Bukkit holds statically.
		this.server = new StandInServer(new File("target/classes"));
	}

	/** A player with two effects, a sword in the first slot and a helmet on. */
	private static Player player(final List<String> kits) {
		// Each kit becomes a permission such as "kits.coal", which is the only form
		// Player.hasPermission matches.
		final List<String> permissions = new ArrayList<String>();
		for (final String kit : kits) {
			permissions.add("kits." + kit);
		}
		final Player player = new Player("Steve", permissions);
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED));
		player.addPotionEffect(new PotionEffect(PotionEffectType.POISON));
		// addItem puts the sword in the first empty slot, slot 0, so a kit that leaves it behind
		// shows up in the storage comparison.
		player.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
		player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		return player;
	}

	private static List<String> chosen(final String kit) {
		return Collections.singletonList(GOLD + "PrisonKits > " + WHITE + "you have chosen kit " + GOLD + kit);
	}

	private static String holdings(final Player player) {
		// Empty slots print as "null", so the result fixes both which items a player holds and
		// where they sit.
		return player.getActivePotionEffects().size() + " effects " + Arrays.toString(player.getInventory().getContents())
				+ Arrays.toString(player.getInventory().getArmorContents());
	}

	/** Claims the kit, then checks that the cooldown is still on one tick before its delay and lifted at it. */
	private void assertKit(final String label, final String name, final long delay, final String armour, final String... storage) {
		final Player player = player(Collections.singletonList(label));
		this.server.handle(player, "/" + label);
		assertEquals(chosen(name), player.takeMessages());
		// copyOf pads the expected items to 36 slots with nulls; coal's three items, for example,
		// must sit in slots 0 to 2 with 33 empty slots after them. "0 effects" and the missing
		// sword show that the old effects and gear were removed.
		assertEquals(label, "0 effects " + Arrays.toString(Arrays.copyOf(storage, 36)) + armour, holdings(player));
		// With coal's delay of 4501334 this waits 4501333 ticks; the scheduler runs only tasks due
		// at or before the current tick, so the kit must still be refused. The next one-tick wait
		// reaches the full delay, and the kit must be accepted again.
		this.server.handle(player, "wait " + (delay - 1));
		this.server.handle(player, "/" + label);
		assertEquals(label, REFUSED, player.takeMessages());
		this.server.handle(player, "wait 1");
		this.server.handle(player, "/" + label);
		assertEquals(label, chosen(name), player.takeMessages());
	}

	@Test
	public void pluginYmlLoadsKitsAndTheServerKnowsOnlyItsCommands() {
		final Player player = player(KITS);
		final String before = holdings(player);
		this.server.handle(player, "/spawn");
		// /spawn is not among the commands in plugin.yml, so the server answers itself and never
		// calls onCommand.
		assertEquals(Collections.singletonList("Unknown command"), player.takeMessages());
		assertEquals(before, holdings(player));
		this.server.handle(player, "/coal");
		assertEquals(chosen("Coal"), player.takeMessages());
		final List<String> console = new ArrayList<String>();
		// CommandSender has one method, so a lambda adding to a list acts as a console; an empty
		// list means a non-player gets no reply to a kit command.
		this.server.handle(console::add, "/coal");
		assertEquals(Collections.emptyList(), console);
	}

	@Test
	public void eachKitReplacesEffectsAndGearWithItsOwn() {
		assertKit("coal", "Coal", 4501334L,
				"[DIAMOND_BOOTS {PROTECTION_ENVIRONMENTAL=2}, DIAMOND_LEGGINGS {PROTECTION_ENVIRONMENTAL=2}, "
						+ "DIAMOND_CHESTPLATE {PROTECTION_ENVIRONMENTAL=3}, DIAMOND_HELMET {PROTECTION_ENVIRONMENTAL=3}]",
				"DIAMOND_SWORD {DAMAGE_ALL=3, KNOCKBACK=2}", "DIAMOND_PICKAXE {DIG_SPEED=5, DURABILITY=3}", "DIAMOND_SPADE {DIG_SPEED=5, DURABILITY=3}");
		assertKit("gold", "Gold", 6752000L,
				"[DIAMOND_BOOTS {PROTECTION_ENVIRONMENTAL=1}, DIAMOND_LEGGINGS {PROTECTION_ENVIRONMENTAL=1}, "
						+ "DIAMOND_CHESTPLATE {PROTECTION_ENVIRONMENTAL=2}, DIAMOND_HELMET {PROTECTION_ENVIRONMENTAL=1}]",
				"DIAMOND_SWORD {DAMAGE_ALL=3, KNOCKBACK=1}", "DIAMOND_PICKAXE {DIG_SPEED=3, DURABILITY=2}");
		assertKit("cobble", "Cobble", 6752000L,
				"[IRON_BOOTS {PROTECTION_ENVIRONMENTAL=1}, IRON_LEGGINGS {PROTECTION_ENVIRONMENTAL=1}, "
						+ "IRON_CHESTPLATE {PROTECTION_ENVIRONMENTAL=1}, IRON_HELMET {PROTECTION_ENVIRONMENTAL=1}]",
				"IRON_SWORD {DAMAGE_ALL=2, KNOCKBACK=1}", "IRON_PICKAXE {DIG_SPEED=2, DURABILITY=3}");
		assertKit("diamond", "Diamond", 5168000L,
				"[DIAMOND_BOOTS {PROTECTION_ENVIRONMENTAL=3, PROTECTION_FALL=4}, DIAMOND_LEGGINGS {PROTECTION_ENVIRONMENTAL=3}, "
						+ "DIAMOND_CHESTPLATE {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=4}, DIAMOND_HELMET {PROTECTION_ENVIRONMENTAL=3}]",
				"DIAMOND_SWORD {DAMAGE_ALL=3, KNOCKBACK=2}", "DIAMOND_PICKAXE {DIG_SPEED=5, DURABILITY=5}");
		assertKit("bedrock", "Bedrock", 5168000L,
				"[DIAMOND_BOOTS {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=4, PROTECTION_FALL=4, DURABILITY=3}, "
						+ "DIAMOND_LEGGINGS {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=4, DURABILITY=3}, "
						+ "DIAMOND_CHESTPLATE {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=4, DURABILITY=3}, "
						+ "DIAMOND_HELMET {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=4, DURABILITY=3}]",
				"DIAMOND_SWORD {DAMAGE_ALL=5, KNOCKBACK=2, FIRE_ASPECT=2}", "DIAMOND_PICKAXE {DIG_SPEED=10, LOOT_BONUS_BLOCKS=7, DURABILITY=15}",
				"DIAMOND_PICKAXE {DIG_SPEED=10, SILK_TOUCH=1, DURABILITY=15}", "DIAMOND_SPADE {DIG_SPEED=7, DURABILITY=15}",
				"DIAMOND_PICKAXE {DIG_SPEED=7, DURABILITY=15}", "DIAMOND_AXE {DAMAGE_ALL=5}");
		assertKit("emerald", "Emerald", 5168000L,
				"[DIAMOND_BOOTS {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=2, PROTECTION_FALL=4, DURABILITY=2}, "
						+ "DIAMOND_LEGGINGS {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=2, DURABILITY=2}, "
						+ "DIAMOND_CHESTPLATE {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=4, DURABILITY=2}, "
						+ "DIAMOND_HELMET {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=2, DURABILITY=2}]",
				"DIAMOND_SWORD {DAMAGE_ALL=3, KNOCKBACK=2, FIRE_ASPECT=1}", "DIAMOND_PICKAXE {DIG_SPEED=7, LOOT_BONUS_BLOCKS=5, DURABILITY=10}",
				"DIAMOND_PICKAXE {DIG_SPEED=7, SILK_TOUCH=1, DURABILITY=10}", "DIAMOND_SPADE {DIG_SPEED=7, DURABILITY=10}",
				"DIAMOND_PICKAXE {DIG_SPEED=7, DURABILITY=10}", "DIAMOND_AXE {DAMAGE_ALL=5}");
		assertKit("obsidian", "Obsidian", 5168000L,
				"[DIAMOND_BOOTS {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=2, PROTECTION_FALL=4}, "
						+ "DIAMOND_LEGGINGS {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=2}, "
						+ "DIAMOND_CHESTPLATE {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=4}, "
						+ "DIAMOND_HELMET {PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=2}]",
				"DIAMOND_SWORD {DAMAGE_ALL=4, KNOCKBACK=2}", "DIAMOND_PICKAXE {DIG_SPEED=7, LOOT_BONUS_BLOCKS=3, DURABILITY=7}",
				"DIAMOND_SPADE {DIG_SPEED=7, DURABILITY=7}", "DIAMOND_PICKAXE {DIG_SPEED=7, DURABILITY=7}", "DIAMOND_AXE {DAMAGE_ALL=5}");
	}

	@Test
	public void oneCooldownRefusesEveryKitAndChangesNothing() {
		final Player player = player(KITS);
		this.server.handle(player, "/coal");
		player.takeMessages();
		// An effect added after the claim must survive the refusals below, which shows that a
		// refused claim does not clear effects.
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED));
		final String before = holdings(player);
		for (final String kit : KITS) {
			this.server.handle(player, "/" + kit);
			assertEquals(kit, REFUSED, player.takeMessages());
		}
		assertEquals(before, holdings(player));
		// Waiting coal's delay, not obsidian's, is enough to accept obsidian, so the cooldown
		// started by one kit decides when every kit can be claimed again.
		this.server.handle(player, "wait 4501334");
		this.server.handle(player, "/obsidian");
		assertEquals(chosen("Obsidian"), player.takeMessages());
	}

	@Test
	public void withoutTheKitsPermissionNothingHappens() {
		for (final String kit : KITS) {
			final List<String> others = new ArrayList<String>(KITS);
			// Removes only the kit under test, so the player still has permission for the other
			// six.
			others.remove(kit);
			final Player player = player(others);
			final String before = holdings(player);
			this.server.handle(player, "/" + kit);
			assertEquals(kit, Collections.emptyList(), player.takeMessages());
			assertEquals(kit, before, holdings(player));
			// For coal, others.get(0) is gold, and for every other kit it is coal. Exactly one
			// message, whether the kit is chosen or refused, shows the same player is still served
			// for a kit they are allowed.
			this.server.handle(player, "/" + others.get(0));
			assertEquals(kit, 1, player.takeMessages().size());
		}
	}

}
