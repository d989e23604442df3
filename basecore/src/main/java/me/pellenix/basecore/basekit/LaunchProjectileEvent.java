/*
 * Declares a method annotation kept at runtime that lists projectile UUID strings, projectile
 * types, a permission and int values, each defaulting to empty.
 */
package me.pellenix.basecore.basekit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.bukkit.entity.EntityType;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LaunchProjectileEvent {
	public String[] projectile_uuid() default {};
	public EntityType[] projectile_type() default {};
	public String permission() default "";
	public int[] rand() default {};
}
