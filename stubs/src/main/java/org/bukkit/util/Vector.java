// Stand-in for the server: Bukkit's Vector, here only a value that an event's constructor takes.
package org.bukkit.util;

public class Vector {
	public Vector(double x, double y, double z) {
	}
}
