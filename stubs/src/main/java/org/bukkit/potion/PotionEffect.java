/* Stand-in for Bukkit's PotionEffect: only its type. */
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;

	public PotionEffect(final PotionEffectType type) {
		this.type = type;
	}

	public PotionEffectType getType() {
		return this.type;
	}

}
