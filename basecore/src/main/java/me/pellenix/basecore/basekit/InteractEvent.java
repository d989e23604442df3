package me.pellenix.basecore.basekit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.bukkit.Material;
import org.bukkit.event.block.Action;

/**
 * When origin player interacts (with a block or the air).
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface InteractEvent {

	/**
	 * Random chance of.
	 *
	 * @return the int[ the 1st element divided by the 2nd's element]
	 */
	int[] rand() default {};

	/**
	 * Permission that will be checked after all the other annotations values.
	 *
	 * @return the string
	 */
	String permission() default "";

	/**
	 * Actions.
	 *
	 * @return the action[]
	 */
	Action[] action() default {};

	/**
	 * Blocks Material that can be interacted at.
	 *
	 * @return the material[]
	 */
	Material[] block_material() default {};

	/**
	 * Hand item's type that can be interacted at.
	 *
	 * @return the material[]
	 */
	Material[] hand_material() default {};

	/**
	 * Hand names that can be interacted at.
	 *
	 * @return the string[]
	 */
	String[] hand_name() default {};

}
