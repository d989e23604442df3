package me.pellenix.basecore.general;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.event.Listener;

/**
 * Group class for easier permission management.
 */
public class Group implements Listener, Serializable{
	
	/**
	 * UID.
	 */
	private static final long serialVersionUID = 3210547741024271566L;

	/**
	 * Group's name.
	 */
	private String name;
	
	/**
	 * Permissions with uuid keys.
	 */
	private HashMap<UUID, HashSet<String>> permissions = new HashMap<>();
	
	/**
	 * Membership is recorded only by having a key in the permissions map.
	 */
	public Group(String name) {
		super();
		this.name = name;
	}
	
	/**
	 * Adds players to group.
	 * @param p Players to add.
	 * @return Instance of Group for continuos method chaining.
	 */
	public Group addPlayers(OfflinePlayer...p) {
		for(OfflinePlayer in : p) {
			// A player who is already a member keeps their permissions.
			permissions.putIfAbsent(in.getUniqueId(), new HashSet<>());
		}
		return this;
	}
	
	/**
	 * Adds permissions to the specified player.
	 * @param p Player to add permissions to.
	 * @param permissions Permissions to add.
	 * @return Instance of Group for continuos method chaining.
	 */
	public Group addPermissions(OfflinePlayer p, String...permissions) {
		for(String perm : permissions) {
			// The player must have been added first. Otherwise get returns null and this call
			// throws.
			this.permissions.get(p.getUniqueId()).add(perm);
		}
		return this;
	}
	
	/**
	 * Checks if the given player is in the group.
	 * @param p Player to check.
	 * @return Whether it is a member of the group.
	 */
	public boolean hasPlayer(OfflinePlayer p) {
		return permissions.containsKey(p.getUniqueId());
	}
	
	/**
	 * Checks the existence of a particular authority.
	 * @param p Player to check.
	 * @param permissions Permissions to check.
	 * @return Whether it contains the permission to check.
	 */
	public boolean hasPermissions(OfflinePlayer p, String...permissions) {
		for(String perm : permissions) {
			// A non-member holds no permission. An empty permission list returns true for anyone.
			if(!hasPlayer(p) || !this.permissions.get(p.getUniqueId()).contains(perm)) {
				return false;
			}
		}
		return true;
	}
	
	public String getName() {
		return name;
	}
	
}
