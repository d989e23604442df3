// Stand-in for the server: Bukkit's BukkitRunnable, a task the server's scheduler runs; a tick is 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	/** One thread, so tasks due at the same time run in the order they were scheduled. */
	private static final ScheduledExecutorService ASYNC = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task, "Craft Scheduler Thread");
		thread.setDaemon(true);
		return thread;
	});

	/** Runs this task off the main thread after the delay in ticks. */
	public BukkitTask runTaskLaterAsynchronously(Plugin plugin, long delay) {
		Future<?> future = ASYNC.schedule(this, delay * 50, TimeUnit.MILLISECONDS);
		return () -> future.cancel(false);
	}
}
