// Stand-in for the server: the server's ItemMeta, kept in plain fields.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public Map<Enchantment, Integer> getEnchants() {
		// A mutable copy here, while Bukkit hands out an immutable map, so a caller that changes
		// it works only in this stub.
		return new LinkedHashMap<>(enchantments);
	}

	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) return false;
		Integer old = enchantments.put(ench, level);
		return old == null || old != level;
	}

	@Override
	public boolean removeEnchant(Enchantment ench) {
		return enchantments.remove(ench) != null;
	}

	@Override
	public CraftMetaItem clone() {
		try {
			CraftMetaItem copy = (CraftMetaItem) super.clone();
			copy.lore = getLore();
			copy.enchantments = getEnchants();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}
