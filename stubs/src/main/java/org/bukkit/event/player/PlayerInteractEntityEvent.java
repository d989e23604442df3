// Stand-in for the server: Bukkit's PlayerInteractEntityEvent, a player right-clicks an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerInteractEntityEvent extends PlayerEvent {
	private final Entity clickedEntity;

	public PlayerInteractEntityEvent(Player who, Entity clickedEntity) {
		super(who);
		this.clickedEntity = clickedEntity;
	}

	public Entity getRightClicked() {
		return clickedEntity;
	}
}
