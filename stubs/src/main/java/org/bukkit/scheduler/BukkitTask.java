// Stand-in for the server: Bukkit's BukkitTask, a scheduled task.
package org.bukkit.scheduler;

public interface BukkitTask {
	void cancel();
}
