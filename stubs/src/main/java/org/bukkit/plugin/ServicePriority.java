// Stand-in for the server: Bukkit's ServicePriority, which of a service's providers is used.
package org.bukkit.plugin;

public enum ServicePriority {
	Lowest, Low, Normal, High, Highest
}
