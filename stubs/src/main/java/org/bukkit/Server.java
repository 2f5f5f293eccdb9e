/* Stand-in for Bukkit's Server: only the scheduler that Kits.java asks for. */
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	BukkitScheduler getScheduler();

}
