// Stand-in for the server: Bukkit's ItemStack, a type, amount, durability and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.getType(), stack.getAmount(), stack.getDurability());
		if (stack.hasItemMeta()) setItemMeta(stack.getItemMeta());
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy of this stack's meta, to be written back with setItemMeta; null for AIR, which has none. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) return null;
		return meta == null ? new CraftMetaItem() : meta.clone();
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		if (type == Material.AIR) return false;
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}
}
