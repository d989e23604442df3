package me.pellenix.basecore.basekit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * When origin player attacks another entity with an item at hand.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DamageEntityEvent {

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
	 * Hand item's types that can attack.
	 *
	 * @return the material[]
	 */
	Material[] hand_material() default {};

	/**
	 * Entities type that can be attacked.
	 *
	 * @return the entity type[]
	 */
	EntityType[] entity() default {};

	/**
	 * Entities that have such uuid that can be attacked.
	 * 
	 * @return the entity uuid
	 */
	String[] entity_uuid() default {};

	/**
	 * Hand names that can attack.
	 *
	 * @return the string[]
	 */
	String[] hand_name() default {};
}
