// Stand-in for the server: Bukkit's World, which a Location names.
package org.bukkit;

public interface World {
}
