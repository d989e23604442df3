// Stand-in for the server: Bukkit's Location, a point in a world; BaseCore reads its height.
package org.bukkit;

public class Location {
	private final double y;

	public Location(World world, double x, double y, double z) {
		this.y = y;
	}

	public double getY() {
		return y;
	}
}
