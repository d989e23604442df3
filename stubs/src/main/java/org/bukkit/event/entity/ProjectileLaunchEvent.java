// Stand-in for the server: Bukkit's ProjectileLaunchEvent, a projectile is launched.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;

public class ProjectileLaunchEvent extends EntityEvent {
	public ProjectileLaunchEvent(Entity what) {
		super(what);
	}

	@Override
	public Projectile getEntity() {
		return (Projectile) entity;
	}
}
