/*
 * Gives a player one of seven fixed equipment kits, picked by the command label, then blocks that
 * player from taking any further kit until a delayed task lifts the block. onCommand is the only
 * entry point. It turns away non-players, matches the label and a per-kit permission, and checks
 * the shared cooldown list. It then clears potion effects and inventory, builds enchanted items,
 * equips the armour and adds the rest to storage. The cooldown list is the only state; each kit
 * branch adds the player to it and schedules that player's own removal on the server's main
 * thread.
 */
package org.dalmeren.prison;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * All behaviour sits in onCommand. The cooldown list is held only in this object's memory, so it
 * does not outlast the plugin instance.
 */
public class Kits extends JavaPlugin {

	/**
	 * Players currently barred from taking a kit. The list is shared by all seven kits, so taking
	 * Coal also blocks Diamond and the rest until the entry is removed. A player is added only
	 * after passing the contains check, so each player appears at most once. contains and remove
	 * rely on the Player object's equals.
	 */
	ArrayList<Player> cooldown;

	/**
	 * Creates the list in the constructor, so onCommand can use it without a null check whenever
	 * the server first routes a command here.
	 */
	public Kits() {
		this.cooldown = new ArrayList<Player>();
	}

	/**
	 * Handles every command routed to this plugin. commandLabel is the alias the sender typed and
	 * is compared ignoring case, so "DIAMOND" selects the Diamond kit; args are never read. Each
	 * kit is a separate if, but the labels differ, so at most one block runs per call. It returns
	 * true on every path, including the cooldown refusals.
	 */
	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {
		// Only a player can wear a kit, so the console or a command block is left alone.
		if (!(sender instanceof Player)) {
			return true;
		}
		// The cast holds because the instanceof check above returned early for every other sender.
		// The final local is also captured by the scheduled removal tasks below.
		final Player player = (Player) sender;
		// Label and permission are tested together, so a player without kits.coal falls through
		// every block, gets no message at all and reaches the final return true.
		if (commandLabel.equalsIgnoreCase("coal") && player.hasPermission("kits.coal")) {
			// Checked before anything is touched, so a refused player keeps their inventory and
			// effects; returning at once also stops any later block from running.
			if (this.cooldown.contains(player)) {
				sender.sendMessage(ChatColor.RED + "You cannot choose another kit yet!");
				return true;
			}
			// The confirmation is sent before the kit is built, so the player sees it even if
			// building the items below stops partway.
			player.sendMessage(ChatColor.GOLD + "PrisonKits > " + ChatColor.WHITE + "you have chosen kit " + ChatColor.GOLD + "Coal");
			// Removes every active effect by its type, so the player starts the kit with no
			// effects carried over.
			for (final PotionEffect effect : player.getActivePotionEffects()) {
				player.removePotionEffect(effect.getType());
			}
			// Clearing first makes the kit replace what the player carried rather than add to it,
			// and frees the storage slots that addItem fills below.
			player.getInventory().clear();
			// addEnchantment checks the level against the enchantment's normal maximum and whether
			// it fits the item, and throws IllegalArgumentException if not. DAMAGE_ALL 3 and
			// KNOCKBACK 2 pass on a sword. A throw at this point would leave the inventory already
			// cleared and the player off the cooldown list.
			final ItemStack dsword = new ItemStack(Material.DIAMOND_SWORD);
			dsword.addEnchantment(Enchantment.DAMAGE_ALL, 3);
			dsword.addEnchantment(Enchantment.KNOCKBACK, 2);
			player.getInventory().addItem(new ItemStack[] { dsword });
			// Armour pieces are built first and equipped together below; they go into armour
			// slots, not storage, so they take up no storage room.
			final ItemStack ehelmet = new ItemStack(Material.DIAMOND_HELMET);
			ehelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
			final ItemStack echestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
			echestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
			final ItemStack eleggings = new ItemStack(Material.DIAMOND_LEGGINGS);
			eleggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
			final ItemStack eboots = new ItemStack(Material.DIAMOND_BOOTS);
			eboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
			// Each set call places its piece directly in the matching armour slot and replaces
			// whatever is there, instead of letting addItem choose a slot.
			player.getInventory().setHelmet(ehelmet);
			player.getInventory().setChestplate(echestplate);
			player.getInventory().setLeggings(eleggings);
			player.getInventory().setBoots(eboots);
			// Storage items are added one at a time in the order built, so after the clear Coal
			// holds a sword, a pickaxe and a shovel.
			final ItemStack epickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
			epickaxe.addEnchantment(Enchantment.DIG_SPEED, 5);
			epickaxe.addEnchantment(Enchantment.DURABILITY, 3);
			player.getInventory().addItem(new ItemStack[] { epickaxe });
			final ItemStack eshovel = new ItemStack(Material.DIAMOND_SPADE);
			eshovel.addEnchantment(Enchantment.DIG_SPEED, 5);
			eshovel.addEnchantment(Enchantment.DURABILITY, 3);
			player.getInventory().addItem(new ItemStack[] { eshovel });

			// adding player to cooldown list
			this.cooldown.add(player);
			// The removal runs once, on the server's main thread, after a delay counted in server
			// ticks. At the nominal 20 ticks per second, 4501334 ticks is about 225067 seconds,
			// roughly 62.5 hours. This is the only way an entry leaves the list, so until it runs,
			// the contains checks refuse every kit.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				@Override
				public void run() {
					// Uses the player captured when the kit was given; Kits.this reaches the outer
					// list from inside the anonymous Runnable.
					Kits.this.cooldown.remove(player);
				}
			}, 4501334L);
		}
		// Same flow as Coal with weaker gear: the sword has KNOCKBACK 1, the armour protection
		// levels are lower and there is no shovel, so only two storage slots are used.
		if( commandLabel.equalsIgnoreCase("gold") && player.hasPermission("kits.gold")){
			if (this.cooldown.contains(player)) {
				sender.sendMessage(ChatColor.RED + "You cannot choose another kit yet!");
				return true;
			}
			player.sendMessage(ChatColor.GOLD + "PrisonKits > " + ChatColor.WHITE + "you have chosen kit " + ChatColor.GOLD + "Gold");
			for (final PotionEffect effect : player.getActivePotionEffects()) {
				player.removePotionEffect(effect.getType());
			}
			player.getInventory().clear();
			final ItemStack dsword = new ItemStack(Material.DIAMOND_SWORD);
			dsword.addEnchantment(Enchantment.DAMAGE_ALL, 3);
			dsword.addEnchantment(Enchantment.KNOCKBACK, 1);
			player.getInventory().addItem(new ItemStack[] { dsword });
			final ItemStack ehelmet = new ItemStack(Material.DIAMOND_HELMET);
			ehelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			final ItemStack echestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
			echestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
			final ItemStack eleggings = new ItemStack(Material.DIAMOND_LEGGINGS);
			eleggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			final ItemStack eboots = new ItemStack(Material.DIAMOND_BOOTS);
			eboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			player.getInventory().setHelmet(ehelmet);
			player.getInventory().setChestplate(echestplate);
			player.getInventory().setLeggings(eleggings);
			player.getInventory().setBoots(eboots);
			final ItemStack epickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
			epickaxe.addEnchantment(Enchantment.DIG_SPEED, 3);
			epickaxe.addEnchantment(Enchantment.DURABILITY, 2);
			player.getInventory().addItem(new ItemStack[] { epickaxe });

			// adding player to cooldown list
			this.cooldown.add(player);
			// Longer delay than Coal: 6752000 ticks is 337600 seconds at 20 ticks per second,
			// about 93.8 hours.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				@Override
				public void run() {
					Kits.this.cooldown.remove(player);
				}
			}, 6752000L);
		}
		// Unlike the other kits, label and permission are checked in nested ifs, but the effect is
		// the same: a player without kits.cobble gets no message and falls through.
		if (commandLabel.equalsIgnoreCase("cobble")) {
			if (player.hasPermission("kits.cobble")) {
				if (this.cooldown.contains(player)) {
					sender.sendMessage(ChatColor.RED + "You cannot choose another kit yet!");
					return true;
				}
				player.sendMessage(ChatColor.GOLD + "PrisonKits > " + ChatColor.WHITE + "you have chosen kit " + ChatColor.GOLD + "Cobble");
				for (final PotionEffect effect : player.getActivePotionEffects()) {
					player.removePotionEffect(effect.getType());
				}
				player.getInventory().clear();
				// Iron sword with DAMAGE_ALL 2 and KNOCKBACK 1. Every enchantment in this kit is
				// within normal limits, so plain addEnchantment is enough.
				final ItemStack dsword = new ItemStack(Material.IRON_SWORD);
				dsword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
				dsword.addEnchantment(Enchantment.KNOCKBACK, 1);
				player.getInventory().addItem(new ItemStack[] { dsword });
				final ItemStack ehelmet = new ItemStack(Material.IRON_HELMET);
				ehelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
				final ItemStack echestplate = new ItemStack(Material.IRON_CHESTPLATE);
				echestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
				final ItemStack eleggings = new ItemStack(Material.IRON_LEGGINGS);
				eleggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
				final ItemStack eboots = new ItemStack(Material.IRON_BOOTS);
				eboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
				player.getInventory().setHelmet(ehelmet);
				player.getInventory().setChestplate(echestplate);
				player.getInventory().setLeggings(eleggings);
				player.getInventory().setBoots(eboots);
				final ItemStack epickaxe = new ItemStack(Material.IRON_PICKAXE);
				epickaxe.addEnchantment(Enchantment.DIG_SPEED, 2);
				epickaxe.addEnchantment(Enchantment.DURABILITY, 3);
				player.getInventory().addItem(new ItemStack[] { epickaxe });

				// adding player to cooldown list
				this.cooldown.add(player);
				// Same delay as Gold, 6752000 ticks, so Cobble and Gold lock the player out for
				// the same time.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {
						Kits.this.cooldown.remove(player);
					}
				}, 6752000L);
			}
		}
		// Same shape as Coal but with stronger armour, adding PROTECTION_FIRE on the chestplate
		// and PROTECTION_FALL on the boots, and no shovel.
		if( commandLabel.equalsIgnoreCase("diamond") && player.hasPermission("kits.diamond")){
			if (this.cooldown.contains(player)) {
				sender.sendMessage(ChatColor.RED + "You cannot choose another kit yet!");
				return true;
			}
			player.sendMessage(ChatColor.GOLD + "PrisonKits > " + ChatColor.WHITE + "you have chosen kit " + ChatColor.GOLD + "Diamond");
			for (final PotionEffect effect : player.getActivePotionEffects()) {
				player.removePotionEffect(effect.getType());
			}
			player.getInventory().clear();
			final ItemStack dsword = new ItemStack(Material.DIAMOND_SWORD);
			dsword.addEnchantment(Enchantment.DAMAGE_ALL, 3);
			dsword.addEnchantment(Enchantment.KNOCKBACK, 2);
			player.getInventory().addItem(new ItemStack[] { dsword });
			final ItemStack ehelmet = new ItemStack(Material.DIAMOND_HELMET);
			ehelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
			final ItemStack echestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
			// A second enchantment is added alongside the first on the same item. Both levels are
			// at the normal maximum of 4, so addEnchantment accepts them.
			echestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			echestplate.addEnchantment(Enchantment.PROTECTION_FIRE, 4);
			final ItemStack eleggings = new ItemStack(Material.DIAMOND_LEGGINGS);
			eleggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
			final ItemStack eboots = new ItemStack(Material.DIAMOND_BOOTS);
			eboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
			eboots.addEnchantment(Enchantment.PROTECTION_FALL, 4);
			player.getInventory().setHelmet(ehelmet);
			player.getInventory().setChestplate(echestplate);
			player.getInventory().setLeggings(eleggings);
			player.getInventory().setBoots(eboots);
			final ItemStack epickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
			epickaxe.addEnchantment(Enchantment.DIG_SPEED, 5);
			// DURABILITY 5 is above that enchantment's normal maximum of 3, so it needs
			// addUnsafeEnchantment, which skips the level and item checks; addEnchantment would
			// throw here.
			epickaxe.addUnsafeEnchantment(Enchantment.DURABILITY, 5);
			player.getInventory().addItem(new ItemStack[] { epickaxe });

			// adding player to cooldown list
			this.cooldown.add(player);
			// 5168000 ticks is 258400 seconds at 20 ticks per second, about 71.8 hours. Diamond,
			// Bedrock, Emerald and Obsidian all use this delay.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				@Override
				public void run() {
					Kits.this.cooldown.remove(player);
				}
			}, 5168000L);
		}
		// The richest kit: full armour with DURABILITY, a sword with FIRE_ASPECT, and five tools,
		// several with levels that only addUnsafeEnchantment allows.
		if (commandLabel.equalsIgnoreCase("bedrock") && player.hasPermission("kits.bedrock")) {
			if (this.cooldown.contains(player)) {
				sender.sendMessage(ChatColor.RED + "You cannot choose another kit yet!");
				return true;
			}
			player.sendMessage(ChatColor.GOLD + "PrisonKits > " + ChatColor.WHITE + "you have chosen kit " + ChatColor.GOLD + "Bedrock");
			for( PotionEffect effect : player.getActivePotionEffects() ){
				player.removePotionEffect(effect.getType());
			}
			player.getInventory().clear();
			// DAMAGE_ALL 5, KNOCKBACK 2 and FIRE_ASPECT 2 are each at their normal maximum, so
			// addEnchantment accepts them.
			final ItemStack esword = new ItemStack(Material.DIAMOND_SWORD);
			esword.addEnchantment(Enchantment.DAMAGE_ALL, 5);
			esword.addEnchantment(Enchantment.KNOCKBACK, 2);
			esword.addEnchantment(Enchantment.FIRE_ASPECT, 2);
			player.getInventory().addItem(new ItemStack[] { esword });

			// Every armour piece here carries DURABILITY 3, the highest level addEnchantment
			// permits for it.
			final ItemStack ehelmet = new ItemStack(Material.DIAMOND_HELMET);
			ehelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			ehelmet.addEnchantment(Enchantment.PROTECTION_FIRE, 4);
			ehelmet.addEnchantment(Enchantment.DURABILITY, 3);

			final ItemStack echestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
			echestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			echestplate.addEnchantment(Enchantment.PROTECTION_FIRE, 4);
			echestplate.addEnchantment(Enchantment.DURABILITY, 3);

			final ItemStack eleggings = new ItemStack(Material.DIAMOND_LEGGINGS);
			eleggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			eleggings.addEnchantment(Enchantment.PROTECTION_FIRE, 4);
			eleggings.addEnchantment(Enchantment.DURABILITY, 3);

			final ItemStack eboots = new ItemStack(Material.DIAMOND_BOOTS);
			eboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			eboots.addEnchantment(Enchantment.PROTECTION_FIRE, 4);
			eboots.addEnchantment(Enchantment.PROTECTION_FALL, 4);
			eboots.addEnchantment(Enchantment.DURABILITY, 3);

			player.getInventory().setHelmet(ehelmet);
			player.getInventory().setChestplate(echestplate);
			player.getInventory().setLeggings(eleggings);
			player.getInventory().setBoots(eboots);

			// DIG_SPEED 10, LOOT_BONUS_BLOCKS 7 and DURABILITY 15 all exceed normal limits, so
			// each must go through addUnsafeEnchantment.
			final ItemStack epickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
			epickaxe.addUnsafeEnchantment(Enchantment.DIG_SPEED, 10);
			epickaxe.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 7);
			epickaxe.addUnsafeEnchantment(Enchantment.DURABILITY, 15);
			player.getInventory().addItem(new ItemStack[] { epickaxe });

			// A second pickaxe pairs SILK_TOUCH with high speed. SILK_TOUCH 1 is within range and
			// goes through the checked call, while the other two levels are unsafe.
			final ItemStack epick = new ItemStack(Material.DIAMOND_PICKAXE);
			epick.addUnsafeEnchantment(Enchantment.DIG_SPEED, 10);
			epick.addEnchantment(Enchantment.SILK_TOUCH, 1);
			epick.addUnsafeEnchantment(Enchantment.DURABILITY, 15);
			// If the inventory is full, addItem returns the leftovers and they are dropped
			// silently. With the inventory just cleared, all six Bedrock storage items fit.
			player.getInventory().addItem(new ItemStack[] { epick });

			// The shovel's DIG_SPEED 7 and DURABILITY 15 are both past the normal maximum, hence
			// the unsafe calls.
			final ItemStack eshovel = new ItemStack(Material.DIAMOND_SPADE);
			eshovel.addUnsafeEnchantment(Enchantment.DIG_SPEED, 7);
			eshovel.addUnsafeEnchantment(Enchantment.DURABILITY, 15);
			player.getInventory().addItem(new ItemStack[] { eshovel });

			// A third diamond pickaxe with neither LOOT_BONUS_BLOCKS nor SILK_TOUCH, and DIG_SPEED
			// 7 rather than 10.
			final ItemStack ewood = new ItemStack(Material.DIAMOND_PICKAXE);
			ewood.addUnsafeEnchantment(Enchantment.DIG_SPEED, 7);
			ewood.addUnsafeEnchantment(Enchantment.DURABILITY, 15);
			player.getInventory().addItem(new ItemStack[] { ewood });

			// DAMAGE_ALL 5 is within normal range for an axe, but it goes through
			// addUnsafeEnchantment, which accepts it without checking.
			final ItemStack eaxe = new ItemStack(Material.DIAMOND_AXE);
			eaxe.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
			player.getInventory().addItem(new ItemStack[] { eaxe });

			// adding player to cooldown list
			this.cooldown.add(player);
			// Removal after 5168000 ticks, the same delay as Diamond.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				@Override
				public void run() {
					Kits.this.cooldown.remove(player);
				}
			}, 5168000L);
		}
		// Emerald follows Bedrock's layout, a sword plus five tools, with lower levels: DAMAGE_ALL
		// 3 and FIRE_ASPECT 1 on the sword and DURABILITY 2 on the armour.
		if (commandLabel.equalsIgnoreCase("emerald") && player.hasPermission("kits.emerald")) {
			if (this.cooldown.contains(player)) {
				sender.sendMessage(ChatColor.RED + "You cannot choose another kit yet!");
				return true;
			}
			player.sendMessage(ChatColor.GOLD + "PrisonKits > " + ChatColor.WHITE + "you have chosen kit " + ChatColor.GOLD + "Emerald");
			for (final PotionEffect effect : player.getActivePotionEffects()) {
				player.removePotionEffect(effect.getType());
			}
			player.getInventory().clear();
			final ItemStack esword = new ItemStack(Material.DIAMOND_SWORD);
			esword.addEnchantment(Enchantment.DAMAGE_ALL, 3);
			esword.addEnchantment(Enchantment.KNOCKBACK, 2);
			esword.addEnchantment(Enchantment.FIRE_ASPECT, 1);
			player.getInventory().addItem(new ItemStack[] { esword });
			final ItemStack ehelmet = new ItemStack(Material.DIAMOND_HELMET);
			ehelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			ehelmet.addEnchantment(Enchantment.PROTECTION_FIRE, 2);
			ehelmet.addEnchantment(Enchantment.DURABILITY, 2);
			final ItemStack echestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
			echestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			echestplate.addEnchantment(Enchantment.PROTECTION_FIRE, 4);
			echestplate.addEnchantment(Enchantment.DURABILITY, 2);
			final ItemStack eleggings = new ItemStack(Material.DIAMOND_LEGGINGS);
			eleggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			eleggings.addEnchantment(Enchantment.PROTECTION_FIRE, 2);
			eleggings.addEnchantment(Enchantment.DURABILITY, 2);
			final ItemStack eboots = new ItemStack(Material.DIAMOND_BOOTS);
			eboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			eboots.addEnchantment(Enchantment.PROTECTION_FIRE, 2);
			eboots.addEnchantment(Enchantment.PROTECTION_FALL, 4);
			eboots.addEnchantment(Enchantment.DURABILITY, 2);
			player.getInventory().setHelmet(ehelmet);
			player.getInventory().setChestplate(echestplate);
			player.getInventory().setLeggings(eleggings);
			player.getInventory().setBoots(eboots);
			// The three pickaxes and the shovel use DIG_SPEED 7 and DURABILITY 10, and this first
			// pickaxe adds LOOT_BONUS_BLOCKS 5. All three levels are above normal maxima and need
			// addUnsafeEnchantment.
			final ItemStack epickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
			epickaxe.addUnsafeEnchantment(Enchantment.DIG_SPEED, 7);
			epickaxe.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 5);
			epickaxe.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
			player.getInventory().addItem(new ItemStack[] { epickaxe });
			final ItemStack epick = new ItemStack(Material.DIAMOND_PICKAXE);
			epick.addUnsafeEnchantment(Enchantment.DIG_SPEED, 7);
			epick.addEnchantment(Enchantment.SILK_TOUCH, 1);
			epick.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
			player.getInventory().addItem(new ItemStack[] { epick });
			final ItemStack eshovel = new ItemStack(Material.DIAMOND_SPADE);
			eshovel.addUnsafeEnchantment(Enchantment.DIG_SPEED, 7);
			eshovel.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
			player.getInventory().addItem(new ItemStack[] { eshovel });
			final ItemStack ewood = new ItemStack(Material.DIAMOND_PICKAXE);
			ewood.addUnsafeEnchantment(Enchantment.DIG_SPEED, 7);
			ewood.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
			player.getInventory().addItem(new ItemStack[] { ewood });
			final ItemStack eaxe = new ItemStack(Material.DIAMOND_AXE);
			eaxe.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
			player.getInventory().addItem(new ItemStack[] { eaxe });
			
			// adding player to cooldown list
			this.cooldown.add(player);
			// 5168000 ticks, as for Diamond and Bedrock.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				@Override
				public void run() {
					Kits.this.cooldown.remove(player);
				}
			}, 5168000L);
		}
		// Obsidian leaves out the SILK_TOUCH pickaxe and the armour DURABILITY, so it puts five
		// items in storage: sword, two pickaxes, shovel and axe.
		if( commandLabel.equalsIgnoreCase("obsidian") && player.hasPermission("kits.obsidian")){
			if (this.cooldown.contains(player)) {
				sender.sendMessage(ChatColor.RED + "You cannot choose another kit yet!");
				return true;
			}
			player.sendMessage(ChatColor.GOLD + "PrisonKits > " + ChatColor.WHITE + "you have chosen kit " + ChatColor.GOLD + "Obsidian");
			for (final PotionEffect effect : player.getActivePotionEffects()) {
				player.removePotionEffect(effect.getType());
			}
			player.getInventory().clear();
			final ItemStack osword = new ItemStack(Material.DIAMOND_SWORD);
			osword.addEnchantment(Enchantment.DAMAGE_ALL, 4);
			osword.addEnchantment(Enchantment.KNOCKBACK, 2);
			player.getInventory().addItem(new ItemStack[] { osword });

			final ItemStack ohelmet = new ItemStack(Material.DIAMOND_HELMET);
			ohelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			ohelmet.addEnchantment(Enchantment.PROTECTION_FIRE, 2);

			final ItemStack ochestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
			ochestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			ochestplate.addEnchantment(Enchantment.PROTECTION_FIRE, 4);

			final ItemStack oleggings = new ItemStack(Material.DIAMOND_LEGGINGS);
			oleggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			oleggings.addEnchantment(Enchantment.PROTECTION_FIRE, 2);

			final ItemStack oboots = new ItemStack(Material.DIAMOND_BOOTS);
			oboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			oboots.addEnchantment(Enchantment.PROTECTION_FIRE, 2);
			oboots.addEnchantment(Enchantment.PROTECTION_FALL,4);

			player.getInventory().setHelmet(ohelmet);
			player.getInventory().setChestplate(ochestplate);
			player.getInventory().setLeggings(oleggings);
			player.getInventory().setBoots(oboots);

			final ItemStack opickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
			opickaxe.addUnsafeEnchantment(Enchantment.DIG_SPEED, 7);
			// LOOT_BONUS_BLOCKS 3 is the normal maximum, so this one goes through the checked
			// addEnchantment while its neighbours need the unsafe call.
			opickaxe.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 3);
			opickaxe.addUnsafeEnchantment(Enchantment.DURABILITY, 7);
			player.getInventory().addItem(new ItemStack[] { opickaxe });

			final ItemStack oshovel = new ItemStack(Material.DIAMOND_SPADE);
			oshovel.addUnsafeEnchantment(Enchantment.DIG_SPEED, 7);
			oshovel.addUnsafeEnchantment(Enchantment.DURABILITY, 7);
			player.getInventory().addItem(new ItemStack[] { oshovel });

			final ItemStack owood = new ItemStack(Material.DIAMOND_PICKAXE);
			owood.addUnsafeEnchantment(Enchantment.DIG_SPEED, 7);
			owood.addUnsafeEnchantment(Enchantment.DURABILITY, 7);
			player.getInventory().addItem(new ItemStack[] { owood });

			final ItemStack oaxe = new ItemStack(Material.DIAMOND_AXE);
			oaxe.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
			player.getInventory().addItem(new ItemStack[] { oaxe });

			// adding player to cooldown list
			this.cooldown.add(player);
			// The last kit block; its removal also waits 5168000 ticks. Control then reaches the
			// final return whether or not a kit was given.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				@Override
				public void run() {
					Kits.this.cooldown.remove(player);
				}
			}, 5168000L);

		}
		// This is reached both after a kit is given and when no label or permission matched. Either way the
		// command is handled, so the server shows no usage message.
		return true;
	}

}
