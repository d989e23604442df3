package me.pellenix.basecore.basekit;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.pellenix.basecore.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This is the player's core. Also known as a global player.
 */
public class BaseKit implements Listener, Serializable {

	/** Auto generated serial version UID. */
	private static final long serialVersionUID = 5552854460603921249L;

	/** All players. */
	private static Map<UUID, BaseKit> players = new HashMap<>();

	/** Player but transient so it won't be saved. */
	private transient Player p;

	/** Uuid. */
	private UUID uuid;

	/**
	 * Instantiates a new base kit. No need to add Listener to the event. The plugin will be MainPlugin.
	 *
	 * @param player the player
	 */
	public BaseKit(Player player) {
		this(player, Main.getPlugin());
	}

	/**
	 * Instantiates a new base kit. No need to add Listener to the event.
	 *
	 * @param player the player
	 * @param plugin the plugin
	 */
	public BaseKit(Player player, JavaPlugin plugin) {
		// Removes the existing kit for this UUID first, so a player has at most one kit in the map
		// and in the dispatch list.
		if (players.containsKey(player.getUniqueId())) removeBaseKit(player);

		players.put(player.getUniqueId(), this);

		this.p = player;
		this.uuid = player.getUniqueId();

		// The kit is also a Listener, so its own @EventHandler methods get events without a
		// separate registration.
		Bukkit.getPluginManager().registerEvents(this, plugin);
		BaseKitCore.registerBaseKit(this);
	}

	/**
	 * Gets the player.
	 *
	 * @return the player
	 */
	public Player getPlayer() {
		// p is transient and is null after deserialization or removal. It is fetched again by UUID
		// and stays null while that player is offline.
		if (p == null) this.p = Bukkit.getPlayer(uuid);

		return p;
	}

	/**
	 * Gets the uuid.
	 *
	 * @return the uuid
	 */
	public UUID getUUID() {
		return uuid;
	}

	/**
	 * Gets the base kit.
	 *
	 * @param p the p
	 * @return the base kit
	 */
	public static BaseKit getBaseKit(Player p) {
		if (!players.containsKey(p.getUniqueId())) return null;
		return players.get(p.getUniqueId());
	}

	/**
	 * Removes the base kit.
	 */
	public void removeBaseKit() {
		players.remove(this.uuid, this);
		this.p = null;
		// Stops this kit's own handlers. unRegisterBaseKit stops annotated-method dispatch.
		HandlerList.unregisterAll(this);
		BaseKitCore.unRegisterBaseKit(this);
	}

	/**
	 * Removes the base kit so we don't need to create another variable.
	 *
	 * @param p the p
	 */
	public static void removeBaseKit(Player p) {
		// A kit must exist for the player. Otherwise get() returns null.
		players.get(p.getUniqueId()).removeBaseKit();
	}
}
