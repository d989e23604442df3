// Stand-in for the server: Bukkit's EnchantmentTarget, the items an enchantment fits.
package org.bukkit.enchantments;

public enum EnchantmentTarget {
	ALL, ARMOR, WEAPON, TOOL, BOW
}
