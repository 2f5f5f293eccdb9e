/* Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class. */
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

	public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
		return false;
	}

}
