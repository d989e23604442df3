// Stand-in for the server: Bukkit's LivingEntity, only what BaseCore calls.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Entity, ProjectileSource {
	/** The player who killed this entity, or null. */
	Player getKiller();
}
