// Stand-in for the server: Bukkit's RegisteredListener, one handler method of a listener.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public class RegisteredListener {
	private final Listener listener;
	private final Method method;

	public RegisteredListener(Listener listener, Method method, Plugin plugin) {
		this.listener = listener;
		this.method = method;
		method.setAccessible(true);
	}

	public Listener getListener() {
		return listener;
	}

	/** Calls the method when the event is of its parameter's type, a subclass included; what it throws is logged. */
	public void callEvent(Event event) {
		if (!method.getParameterTypes()[0].isInstance(event)) return;
		try {
			method.invoke(listener, event);
		} catch (InvocationTargetException | IllegalAccessException e) {
			System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + listener.getClass().getName());
			e.printStackTrace();
		}
	}
}
