/* Stand-in for Bukkit's ItemStack: one item of a material with its enchantments. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {

	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(final Material type) {
		this.type = type;
	}

	public Material getType() {
		return this.type;
	}

	/** Throws IllegalArgumentException when the level is below 1, above the normal maximum, or the enchantment does not fit. */
	public void addEnchantment(final Enchantment enchantment, final int level) {
		if (level < 1 || level > enchantment.getMaxLevel() || !enchantment.canEnchantItem(this)) {
			throw new IllegalArgumentException(enchantment + " " + level + " cannot be applied to " + this.type);
		}
		this.addUnsafeEnchantment(enchantment, level);
	}

	public void addUnsafeEnchantment(final Enchantment enchantment, final int level) {
		this.enchantments.put(enchantment, level);
	}

	@Override
	public String toString() {
		// Bukkit's text also shows the amount; the tests compare this exact form.
		return this.type + " " + this.enchantments;
	}

}
