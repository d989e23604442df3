package me.pellenix.basecore.basekit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.bukkit.event.entity.EntityDamageEvent;

/**
 * When the player is getting dead.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DeathEvent {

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
	 * Cause that lead to death.
	 *
	 * @return the damage cause[]
	 */
	EntityDamageEvent.DamageCause[] cause() default {};
}
