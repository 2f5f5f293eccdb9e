/* Stand-in for Bukkit's ChatColor: the colours Kits.java uses, each printing as its colour code. */
package org.bukkit;

public enum ChatColor {
	RED('c'), GOLD('6'), WHITE('f');

	private final char code;

	ChatColor(final char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + this.code;
	}
}
