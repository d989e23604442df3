package me.pellenix.basecore.basekit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.bukkit.entity.EntityType;

/**
 * When a projectile shot by origin player hits.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HitProjectileEvent {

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
	 * Projectile's unique id.
	 *
	 * @return the string[]
	 */
	String[] projectile_uuid() default {};

	/**
	 * Projectile's type.
	 *
	 * @return the entity type[]
	 */
	EntityType[] projectile_type() default {};

}
