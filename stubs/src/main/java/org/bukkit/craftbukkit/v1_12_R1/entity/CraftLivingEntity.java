// Stand-in for the server: the server's LivingEntity, which remembers the player who killed it.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
	private Player killer;

	public CraftLivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	/** Stand-in only: what the server records when a player deals the last blow. */
	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
