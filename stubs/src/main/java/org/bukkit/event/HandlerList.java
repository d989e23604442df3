// Stand-in for the server: Bukkit's HandlerList, here one list of every registered handler method.
package org.bukkit.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.RegisteredListener;

public class HandlerList {
	private static final List<RegisteredListener> handlers = new CopyOnWriteArrayList<>();

	public static void register(RegisteredListener listener) {
		handlers.add(listener);
	}

	public static List<RegisteredListener> getRegisteredListeners() {
		return handlers;
	}

	/** Stops every handler method of the listener. */
	public static void unregisterAll(Listener listener) {
		handlers.removeIf(registered -> registered.getListener() == listener);
	}
}
