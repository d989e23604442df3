// Stand-in for the server: Bukkit's PluginManager, only what BaseCore calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	/** Registers every @EventHandler method of the listener. */
	void registerEvents(Listener listener, Plugin plugin);

	/** Hands the event to every registered method whose parameter type it is an instance of. */
	void callEvent(Event event);
}
