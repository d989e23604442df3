// Stand-in for the server: Bukkit's HumanEntity, only what BaseCore calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface HumanEntity extends LivingEntity {
	/** The item in the main hand; AIR when the hand is empty. */
	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);
}
