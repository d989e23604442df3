package me.pellenix.basecore.general;

import org.bukkit.Location;

public enum BodyPart {
	
	/**
	 * Indicates that head was touched.
	 */
	Head,
	
	/**
	 * Indicates that the body was touched.
	 */
	Body;
	
	/**
	 * Checks if the entity got shot at head in the given position.
	 * @param player Player's location.
	 * @param proj Projectile's location.
	 * @return BodyPart.
	 */
	public static BodyPart touchAt(Location player, Location proj) {
		// The cutoff is strictly greater than 1.3 blocks above the player's feet. With the player
		// at y 64, a hit at 65.5 counts as Head, while 65.3 counts as Body.
		if(proj.getY() - player.getY() > 1.3) {
			return Head;
		}
		return Body;
	}

}
