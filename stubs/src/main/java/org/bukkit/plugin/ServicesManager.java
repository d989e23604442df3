// Stand-in for the server: Bukkit's ServicesManager, where plug-ins register providers of a service.
package org.bukkit.plugin;

public interface ServicesManager {
	<T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

	void unregister(Object provider);

	/** The registration of the service's provider with the highest priority, or null. */
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
