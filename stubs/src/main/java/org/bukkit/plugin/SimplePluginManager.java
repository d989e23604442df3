// Stand-in for the server: Bukkit's SimplePluginManager, registers listeners and calls events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {
	/**
	 * Never checks that the plugin is enabled, unlike Bukkit, which throws.
	 */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
		methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
		for (Method method : methods) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				HandlerList.register(new RegisteredListener(listener, method, plugin));
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		for (RegisteredListener registered : HandlerList.getRegisteredListeners()) registered.callEvent(event);
	}
}
