// Stand-in for the server: Bukkit's Material, a few of its item and block types.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, WOOD, CHEST, DIAMOND_SWORD, IRON_SWORD, BOW, ARROW, STICK, APPLE
}
