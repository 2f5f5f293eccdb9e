/* Stand-in for Bukkit's Bukkit class: holds the server that the stand-in server sets. */
package org.bukkit;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return Bukkit.server;
	}

	public static void setServer(final Server server) {
		// Bukkit throws on a second set; this stub replaces the server.
		Bukkit.server = server;
	}

}
