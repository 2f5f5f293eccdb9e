/* Stand-in for Bukkit's PlayerInventory: 36 storage slots (0 to 8 the hotbar) and the four armour slots. */
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class PlayerInventory {

	private final ItemStack[] storage = new ItemStack[36];
	/** Boots, leggings, chestplate, helmet. */
	private final ItemStack[] armour = new ItemStack[4];

	public void clear() {
		Arrays.fill(this.storage, null);
		Arrays.fill(this.armour, null);
	}

	/** Puts each item in the first empty storage slot and returns those that did not fit, by their index. */
	public HashMap<Integer, ItemStack> addItem(final ItemStack... items) {
		final HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			// Never tops up a matching stack first, as Bukkit's addItem does.
			final int slot = Arrays.asList(this.storage).indexOf(null);
			if (slot < 0) {
				left.put(i, items[i]);
			} else {
				this.storage[slot] = items[i];
			}
		}
		return left;
	}

	public ItemStack[] getContents() {
		return this.storage.clone();
	}

	public ItemStack[] getArmorContents() {
		return this.armour.clone();
	}

	public void setBoots(final ItemStack item) {
		this.armour[0] = item;
	}

	public void setLeggings(final ItemStack item) {
		this.armour[1] = item;
	}

	public void setChestplate(final ItemStack item) {
		this.armour[2] = item;
	}

	public void setHelmet(final ItemStack item) {
		this.armour[3] = item;
	}

}
