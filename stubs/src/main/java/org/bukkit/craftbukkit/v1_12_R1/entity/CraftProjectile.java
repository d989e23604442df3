// Stand-in for the server: the server's Projectile, which remembers what shot it.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Projectile;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Keeps the shooter in a field that the constructor sets and setShooter replaces.
 */
public class CraftProjectile extends CraftEntity implements Projectile {
	private ProjectileSource shooter;

	public CraftProjectile(EntityType type, Location location, ProjectileSource shooter) {
		super(type, location);
		this.shooter = shooter;
	}

	@Override
	public ProjectileSource getShooter() {
		return shooter;
	}

	@Override
	public void setShooter(ProjectileSource shooter) {
		this.shooter = shooter;
	}
}
