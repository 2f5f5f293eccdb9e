/* Stand-in for Bukkit's Player: a name, the permissions given, active potion effects, an inventory, and the messages received. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<String>();

	public Player(final String name, final Collection<String> permissions) {
		this.name = name;
		this.permissions = new HashSet<String>(permissions);
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Only the exact names given count here; Bukkit also grants ops and plugin.yml defaults.
	 */
	public boolean hasPermission(final String permission) {
		return this.permissions.contains(permission);
	}

	@Override
	public void sendMessage(final String message) {
		this.messages.add(message);
	}

	/** The messages received since the last call. */
	public List<String> takeMessages() {
		final List<String> taken = new ArrayList<String>(this.messages);
		this.messages.clear();
		return taken;
	}

	public void addPotionEffect(final PotionEffect effect) {
		this.effects.put(effect.getType(), effect);
	}

	/** A copy, so that removing effects while iterating over it is safe. */
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(this.effects.values());
	}

	public void removePotionEffect(final PotionEffectType type) {
		this.effects.remove(type);
	}

	public PlayerInventory getInventory() {
		return this.inventory;
	}

}
