// Stand-in for the server: Bukkit's ProjectileSource, what shoots a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
