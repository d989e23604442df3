/*
 * Checks that AdvancedItem's constructor fills in the display name and lore, and that its chained
 * setters change amount, durability and glow on the same stack.
 */
package me.pellenix.basecore.general;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class AdvancedItemTest {
	@Test
	void chainedSettersChangeTheStack() {
		AdvancedItem item = new AdvancedItem(Material.DIAMOND_SWORD, 5, (short) 0, "Blade", "Sharp", "Old");
		assertEquals("Blade", item.getItemMeta().getDisplayName());
		assertEquals(asList("Sharp", "Old"), item.getItemMeta().getLore());
		assertEquals(8, item.addAmount(3).getAmount());
		assertEquals(6, item.removeAmount(2).getAmount());
		// Durability stops at 32767, the short maximum: 32000 + 1000 would be 33000.
		assertEquals(32767, item.damage((short) 32000).damage((short) 1000).getDurability());
		assertTrue(item.setGlow(true).getItemMeta().getEnchants().containsKey(new AdvancedItem.Glow()));
		assertTrue(item.setGlow(false).getItemMeta().getEnchants().isEmpty());
	}
}
