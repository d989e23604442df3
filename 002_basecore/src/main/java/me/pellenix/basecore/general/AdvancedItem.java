package me.pellenix.basecore.general;

import java.io.Serializable;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An ItemStack with chainable setters. Each setter changes this stack and returns it.
 */
public class AdvancedItem extends ItemStack implements Serializable {
	private static final long serialVersionUID = -2762875299933760558L;

	public AdvancedItem(final ItemStack item) {
		super(item);
	}

	public AdvancedItem(final Material material) {
		super(material);
	}

	public AdvancedItem(final Material material, final int amount) {
		super(material, amount);
	}

	public AdvancedItem(final Material material, final int amount, final short data) {
		super(material, amount, data);
	}

	public AdvancedItem(final Material material, final int amount, final short data, final String name) {
		super(material, amount, data);
		this.setDisplayName(name);
	}

	/**
	 * The lore is stored in the order given. With no lore strings it becomes an empty list.
	 */
	public AdvancedItem(final Material material, final int amount, final short data, final String name, final String... lore) {
		super(material, amount, data);
		this.setDisplayName(name);
		this.setLore(lore);
	}

	/**
	 * The meta is read, edited and written back with setItemMeta so the change lands on this
	 * stack. All three steps are needed.
	 */
	public AdvancedItem setDisplayName(final String name) {
		final ItemMeta meta = this.getItemMeta();
		meta.setDisplayName(name);
		this.setItemMeta(meta);
		return this;
	}

	public AdvancedItem setLore(final String... lore) {
		final ItemMeta meta = this.getItemMeta();
		meta.setLore(Arrays.asList(lore));
		this.setItemMeta(meta);
		return this;
	}

	public AdvancedItem amount(final int amount) {
		super.setAmount(amount);
		return this;
	}
	public AdvancedItem addAmount(final int amount) {
		// This adds to the current amount, so 5 plus 3 sets 8. No bounds are applied here.
		return this.amount(this.getAmount() + amount);
	}
	public AdvancedItem removeAmount(final int amount) {
		return this.amount(this.getAmount() - amount);
	}
	public AdvancedItem damage(final short damage) {
		// The sum is computed as an int and capped at Short.MAX_VALUE before the cast. For
		// example, 32000 plus 1000 becomes 32767.
		super.setDurability((short) (super.getDurability() + damage > Short.MAX_VALUE ? Short.MAX_VALUE : super.getDurability() + damage));
		return this;
	}

	public AdvancedItem setGlow(final boolean glow) {
		final ItemMeta meta = this.getItemMeta();
		// Passing true lets level 1 through, even though Glow's getMaxLevel is 0.
		if (glow) meta.addEnchant(new Glow(), 1, true);
		else meta.removeEnchant(new Glow());
		this.setItemMeta(meta);
		return this;
	}

	/**
	 * An enchantment with only neutral answers. canEnchantItem is always false.
	 */
	static public class Glow extends Enchantment {
		public Glow() {
			super(132);
		}
		@Override
		public boolean canEnchantItem(final ItemStack item) { return false; }
		@Override
		public boolean conflictsWith(final Enchantment other) { return false; }
		@Override
		public EnchantmentTarget getItemTarget() { return null; }
		@Override
		public int getMaxLevel() { return 0; }
		@Override
		public String getName() { return null; }
		@Override
		public int getStartLevel() { return 0; }
		@Override
		public boolean isCursed() { return false; }
		@Override
		public boolean isTreasure() { return false; }
	}
}
