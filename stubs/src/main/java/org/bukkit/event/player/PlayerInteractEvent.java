// Stand-in for the server: Bukkit's PlayerInteractEvent, a player clicks a block or the air.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;
	private final Block blockClicked;

	public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock, BlockFace clickedFace) {
		super(who);
		this.action = action;
		this.blockClicked = clickedBlock;
	}

	public Action getAction() {
		return action;
	}

	/** The clicked block; null for a click into the air. */
	public Block getClickedBlock() {
		return blockClicked;
	}
}
