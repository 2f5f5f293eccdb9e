/* Stand-in for Bukkit's PotionEffectType: the types the tests give a player. */
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, POISON
}
