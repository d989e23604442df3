// Stand-in for the server: Bukkit's Plugin, only what BaseCore calls.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	File getDataFolder();

	FileConfiguration getConfig();

	Server getServer();
}
