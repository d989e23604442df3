package me.pellenix.basecore.basekit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.bukkit.entity.EntityType;

/**
 * When the player is getting damaged by an entity.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DamageByEntityEvent {

	/**
	 * Random chance of.
	 *
	 * @return the int[ the 1st element divided by the 2nd's element]
	 */
	int[] rand() default {};

	/**
	 * Permission that the player needs.
	 *
	 * @return the string
	 */
	String permission() default "";

	/**
	 * Attacker entity type.
	 *
	 * @return the entity type
	 */
	EntityType[] entity() default {};

	/**
	 * Attacker entity unique ids.
	 * 
	 * @return the entity uuid
	 */
	String[] entity_uuid() default {};

	/**
	 * Minimum damage. 404 - off
	 *
	 * @return the double
	 */
	double min_damage() default 404.0;

	/**
	 * Maximum damage. 404 - off
	 *
	 * @return the double
	 */
	double max_damage() default 404.0;

	/**
	 * Actual damage.
	 *
	 * @return the double
	 */
	double[] damage() default {};
}
