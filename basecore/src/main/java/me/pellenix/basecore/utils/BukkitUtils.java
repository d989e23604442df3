/*
 * Registers each given listener with the server's plugin manager under the given plugin, in
 * argument order.
 */
package me.pellenix.basecore.utils;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitUtils {
	public static void registerEvents(final JavaPlugin pl, final Listener... listeners) {
		for (final Listener l : listeners) pl.getServer().getPluginManager().registerEvents(l, pl);
	}
}
