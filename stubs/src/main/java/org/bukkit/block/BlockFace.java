// Stand-in for the server: Bukkit's BlockFace, the side of a block that was clicked.
package org.bukkit.block;

public enum BlockFace {
	NORTH, EAST, SOUTH, WEST, UP, DOWN, SELF
}
