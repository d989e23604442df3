// Stand-in for the server: Bukkit's Material, a few of its item and block types.
package org.bukkit;

public enum Material {
	AIR, STONE, CHEST, STICK, DIAMOND_SWORD
}
