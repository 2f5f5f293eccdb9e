/* Stand-in for Bukkit's Enchantment: the enchantments Kits.java names, each with its normal maximum level and the items it fits. */
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public enum Enchantment {
	DAMAGE_ALL(5, "SWORD"), KNOCKBACK(2, "SWORD"), FIRE_ASPECT(2, "SWORD"),
	PROTECTION_ENVIRONMENTAL(4, "HELMET|CHESTPLATE|LEGGINGS|BOOTS"), PROTECTION_FIRE(4, "HELMET|CHESTPLATE|LEGGINGS|BOOTS"),
	/**
	 * No axes fit here; in Bukkit, DIG_SPEED and DURABILITY also fit axes.
	 */
	PROTECTION_FALL(4, "BOOTS"), DIG_SPEED(5, "PICKAXE|SPADE"), LOOT_BONUS_BLOCKS(3, "PICKAXE|SPADE"), SILK_TOUCH(1, "PICKAXE|SPADE"),
	DURABILITY(3, "SWORD|PICKAXE|SPADE|HELMET|CHESTPLATE|LEGGINGS|BOOTS");

	private final int maxLevel;
	/** The kinds of item it fits, as the ends of their material names. */
	private final String kinds;

	Enchantment(final int maxLevel, final String kinds) {
		this.maxLevel = maxLevel;
		this.kinds = kinds;
	}

	public int getMaxLevel() {
		return this.maxLevel;
	}

	public boolean canEnchantItem(final ItemStack item) {
		return item.getType().name().matches(".*_(" + this.kinds + ")");
	}
}
