package me.pellenix.basecore.basekit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * When the player is getting damaged.
 * 
 */@Retention(RetentionPolicy.RUNTIME)
 @Target(ElementType.METHOD)
 public @interface DamageEvent
 {
 	
 }
