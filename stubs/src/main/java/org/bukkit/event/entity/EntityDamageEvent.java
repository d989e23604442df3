// Stand-in for the server: Bukkit's EntityDamageEvent, an entity takes damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
	private final DamageCause cause;
	/**
	 * Fixed here, while Bukkit lets listeners change the damage.
	 */
	private final double damage;

	public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
		super(damagee);
		this.cause = cause;
		this.damage = damage;
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}

	public enum DamageCause {
		ENTITY_ATTACK, PROJECTILE, FALL, LAVA
	}
}
