// Stand-in for the server: Bukkit's SimpleServicesManager, providers kept by service.
package org.bukkit.plugin;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleServicesManager implements ServicesManager {
	private final List<RegisteredServiceProvider<?>> providers = new CopyOnWriteArrayList<>();

	/**
	 * Unlike Bukkit, no ServiceRegisterEvent is called.
	 */
	@Override
	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
		providers.add(new RegisteredServiceProvider<>(service, provider, priority, plugin));
	}

	/**
	 * Unlike Bukkit, no ServiceUnregisterEvent is called.
	 */
	@Override
	public void unregister(Object provider) {
		providers.removeIf(registered -> registered.getProvider() == provider);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) providers.stream().filter(registered -> registered.getService() == service)
				.max(Comparator.comparing(RegisteredServiceProvider::getPriority)).orElse(null);
	}
}
