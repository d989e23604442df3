// Stand-in for the server: Bukkit's Enchantment, equal to another by its id.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

/**
 * Two enchantments are equal when their ids match, and the id is the hash.
 */
public abstract class Enchantment {
	private final int id;

	public Enchantment(int id) {
		this.id = id;
	}

	public abstract String getName();

	public abstract int getMaxLevel();

	public abstract int getStartLevel();

	public abstract EnchantmentTarget getItemTarget();

	public abstract boolean isTreasure();

	public abstract boolean isCursed();

	public abstract boolean conflictsWith(Enchantment other);

	public abstract boolean canEnchantItem(ItemStack item);

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Enchantment && ((Enchantment) obj).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
