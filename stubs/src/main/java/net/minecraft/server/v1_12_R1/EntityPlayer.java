// Stand-in for the server's internals: the server-side entity behind a player.
package net.minecraft.server.v1_12_R1;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

public class EntityPlayer {
	private final CraftPlayer bukkitEntity;

	public EntityPlayer(CraftPlayer bukkitEntity) {
		this.bukkitEntity = bukkitEntity;
	}

	public CraftPlayer getBukkitEntity() {
		return bukkitEntity;
	}
}
