// Stand-in for the server: Bukkit's EntityType, a few of its entity types.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE, PIG, COW, ARROW, SNOWBALL
}
