package me.pellenix.basecore.basekit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import me.pellenix.basecore.general.BodyPart;

import org.bukkit.entity.EntityType;

/**
 * When origin player attacks another entity with a projectile.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DamageProjectileEvent {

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
	 * @return the projectile uuid
	 */
	String[] projectile_uuid() default {};

	/**
	 * Projectile's type.
	 *
	 * @return the projectile type
	 */
	EntityType[] projectile_type() default {};

	/**
	 * Target's type.
	 *
	 * @return the target type
	 */
	EntityType[] target_type() default {};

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
	 * Body part that got attacked {@link BodyPart}.
	 *
	 * @return the body part[]
	 */
	BodyPart[] part() default {};

	/**
	 * Actual damage.
	 *
	 * @return the double[]
	 */
	double[] damage() default {};
}
