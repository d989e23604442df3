/*
 * Declares a method annotation kept at runtime, so reflection can read its values. Every element
 * defaults to an empty array or empty string, so each may be left out.
 */
package me.pellenix.basecore.basekit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface KillEvent{
	public Material[] hand_material() default {};
	public EntityType[] entity() default {};
	public String[] hand_name() default {};
	public String permission() default "";
	public int[] rand() default {};
}
