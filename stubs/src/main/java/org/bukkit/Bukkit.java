// Stand-in for the server: Bukkit's static façade over the one running server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;

	private Bukkit() {}

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		// Unlike Bukkit, which also logs the server's name and version once the server is set,
		// this stub only stores it.
		if (Bukkit.server != null) throw new UnsupportedOperationException("Cannot redefine singleton Server");
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static ServicesManager getServicesManager() {
		return server.getServicesManager();
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static Player getPlayer(UUID id) {
		return server.getPlayer(id);
	}

	public static OfflinePlayer getOfflinePlayer(UUID id) {
		return server.getOfflinePlayer(id);
	}

	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
}
