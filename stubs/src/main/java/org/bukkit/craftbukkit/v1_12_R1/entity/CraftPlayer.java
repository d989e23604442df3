// Stand-in for the server: the server's Player, with its permissions, hand, scoreboard and the messages it got.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer extends CraftLivingEntity implements Player {
	private final String name;
	private final EntityPlayer handle = new EntityPlayer(this);
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new CopyOnWriteArrayList<>();
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

	public CraftPlayer(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	/** Stand-in only: what the player's chat has shown, oldest first. */
	public List<String> getMessages() {
		return messages;
	}

	@Override
	public boolean hasPermission(String name) {
		// Only names given by addPermission count here: op status and permission defaults do not
		// apply, unlike Bukkit.
		return permissions.contains(name);
	}

	/** Stand-in only: grants a permission, as a permissions plug-in would. */
	public void addPermission(String name) {
		permissions.add(name);
	}

	@Override
	public ItemStack getItemInHand() {
		return itemInHand;
	}

	@Override
	public void setItemInHand(ItemStack item) {
		this.itemInHand = item == null ? new ItemStack(Material.AIR) : item;
	}

	@Override
	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
