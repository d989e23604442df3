// Stand-in for the server: the one server, its online players, console, plug-in, services and scoreboard managers.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_12_R1.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class CraftServer implements Server {
	private final PluginManager pluginManager = new SimplePluginManager();
	private final ServicesManager servicesManager = new SimpleServicesManager();
	private final ScoreboardManager scoreboardManager = new CraftScoreboardManager();
	private final CraftConsoleCommandSender console = new CraftConsoleCommandSender();
	private final Map<UUID, CraftPlayer> players = new ConcurrentHashMap<>();

	/** Stand-in only: a player of that name joins at the spawn point. */
	public CraftPlayer addPlayer(String name) {
		CraftPlayer player = new CraftPlayer(name, new Location(null, 0, 64, 0));
		players.put(player.getUniqueId(), player);
		return player;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	@Override
	public Player getPlayer(UUID id) {
		return players.get(id);
	}

	/** The online player, else a player known only by the UUID. */
	@Override
	public OfflinePlayer getOfflinePlayer(UUID id) {
		Player online = getPlayer(id);
		// An unknown UUID gives an object that answers only with that UUID, where Bukkit builds a
		// full offline player from stored data.
		return online != null ? online : () -> id;
	}

	@Override
	public int broadcastMessage(String message) {
		// Every player gets the message with no check of the bukkit.broadcast.user permission that
		// Bukkit makes, and the returned count leaves the console out.
		for (Player player : players.values()) player.sendMessage(message);
		console.sendMessage(message);
		return players.size();
	}

	@Override
	public CraftConsoleCommandSender getConsoleSender() {
		return console;
	}
}
