// Stand-in for the server: Bukkit's Server, only what BaseCore calls.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	ScoreboardManager getScoreboardManager();

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(UUID id);

	OfflinePlayer getOfflinePlayer(UUID id);

	/** Sends the message to every online player and the console; returns how many players got it. */
	int broadcastMessage(String message);

	ConsoleCommandSender getConsoleSender();
}
