/*
 * Extends ItemStack with chainable setters for display name, lore, amount, durability and a glow
 * flag; each one edits this stack and returns it. The meta setters get the meta, change it and
 * store it again with setItemMeta, because the meta read from a stack is a copy.
 */
package me.pellenix.basecore.general;

import java.io.Serializable;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdvancedItem extends ItemStack implements Serializable{

	/**
	 * Auto-generated UID
	 */
	private static final long serialVersionUID = -2762875299933760558L;

	public AdvancedItem(ItemStack item) {
		super(item);
	}
	
	public AdvancedItem(Material m) {
		super(m);
	}

	public AdvancedItem(Material m, int amount) {
		super(m, amount);
	}

	public AdvancedItem(Material m, int amount, short damage) {
		super(m, amount, damage);
	}
	
	public AdvancedItem(Material m, int amount, short damage, String dpname) {
		super(m, amount, damage);
		this.setDisplayName(dpname);
	}
	
	/**
	 * Sets the name before the lore; each setter stores the meta back, so both changes survive.
	 */
	public AdvancedItem(Material m, int amount, short damage, String dpname, String...lore) {
		super(m, amount, damage);
		this.setDisplayName(dpname);
		this.setLore(lore);
	}
	
	public AdvancedItem setDisplayName(String name) {
		ItemMeta meta = this.getItemMeta();
		meta.setDisplayName(name);
		this.setItemMeta(meta);
		return this;
	}
	
	public AdvancedItem setLore(String... lore) {
		ItemMeta met = this.getItemMeta();
		met.setLore(Arrays.asList(lore));
		this.setItemMeta(met);
		return this;
	}
	
	public AdvancedItem amount(int amount) {
		super.setAmount(amount);
		return this;
	}
	
	public AdvancedItem addAmount(int amount) {
		// Adds the delta to the current amount through amount(): 5 plus 3 sets 8, and
		// removeAmount(2) on 5 sets 3.
		return this.amount(this.getAmount() + amount);
	}
	
	public AdvancedItem removeAmount(int amount) {
		return this.amount(this.getAmount() - amount);
	}
	
	public AdvancedItem damage(short damage) {
		// Adds in int arithmetic and caps at Short.MAX_VALUE before the cast, so durability 32760
		// plus 10 becomes 32767 rather than wrapping around.
		super.setDurability((short)(super.getDurability() + damage > Short.MAX_VALUE ? Short.MAX_VALUE : super.getDurability() + damage));
		return this;
	}
	
	public AdvancedItem setGlow(boolean glow) {
		ItemMeta met = this.getItemMeta();
		if(glow) {
			// Passing true lets level 1 be added even though Glow reports a max level of 0.
			met.addEnchant(new Glow(), 1, true);
		} else {
			met.removeEnchant(new Glow());
		}
		this.setItemMeta(met);
		return this;
	}
	
	/**
	 * Every override returns false, zero or null, so this enchantment fits no item target and
	 * conflicts with nothing.
	 */
	public static class Glow extends Enchantment {
		public Glow() {super(132);}
		@Override public boolean canEnchantItem(ItemStack item) {return false;}
		@Override public boolean conflictsWith(Enchantment other) {return false;}
		@Override public EnchantmentTarget getItemTarget() {return null;}
		@Override public int getMaxLevel() {return 0;}
		@Override public String getName() {return null;}
		@Override public int getStartLevel() {return 0;}
		@Override public boolean isCursed() {return false;}
		@Override public boolean isTreasure() {return false;}
	}
	
}
