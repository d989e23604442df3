// Stand-in for the server: Bukkit's Entity, only what BaseCore calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageEvent;

public interface Entity {
	EntityType getType();

	UUID getUniqueId();

	Location getLocation();

	EntityDamageEvent getLastDamageCause();

	void setLastDamageCause(EntityDamageEvent event);
}
