// Stand-in for the server: the server's Entity, a type, a UUID, a location and its last damage.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageEvent;

public class CraftEntity implements Entity {
	private final EntityType type;
	private UUID uniqueId = UUID.randomUUID();
	private Location location;
	private EntityDamageEvent lastDamageCause;

	public CraftEntity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public UUID getUniqueId() {
		return uniqueId;
	}

	/** Stand-in only: gives the entity a known UUID. */
	public void setUniqueId(UUID uniqueId) {
		this.uniqueId = uniqueId;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	@Override
	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	@Override
	public void setLastDamageCause(EntityDamageEvent event) {
		this.lastDamageCause = event;
	}
}
