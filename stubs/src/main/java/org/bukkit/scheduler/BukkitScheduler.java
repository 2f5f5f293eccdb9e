/* Stand-in for Bukkit's BukkitScheduler: runs a task once, when the server's clock has advanced by the delay in ticks. */
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public interface BukkitScheduler {

	int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay);

}
