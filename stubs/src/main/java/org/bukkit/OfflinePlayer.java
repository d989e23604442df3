// Stand-in for the server: Bukkit's OfflinePlayer, only what BaseCore calls.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	UUID getUniqueId();
}
