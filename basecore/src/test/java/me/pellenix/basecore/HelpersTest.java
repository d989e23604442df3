/*
 * Exercises small helpers with fixed inputs: BodyPart's head height, MathUtils' chance and range
 * checks, JavaUtils' map and collection lookups, listener registration through BukkitUtils, and
 * Main's array searches.
 */
package me.pellenix.basecore;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.pellenix.basecore.general.BodyPart;
import me.pellenix.basecore.utils.BukkitUtils;
import me.pellenix.basecore.utils.JavaUtils;
import me.pellenix.basecore.utils.MathUtils;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

class HelpersTest {
	@Test
	void bodyPartIsHeadAbove1Point3() {
		Location feet = new Location(null, 0, 64, 0);
		// With the feet at 64, a touch 1.5 above counts as the head and one 1.3 above is still the
		// body.
		assertEquals(BodyPart.Head, BodyPart.touchAt(feet, new Location(null, 0, 65.5, 0)));
		assertEquals(BodyPart.Body, BodyPart.touchAt(feet, new Location(null, 0, 65.3, 0)));
	}

	@Test
	void mathUtils() {
		// Reading the console loads TestServer, whose static block enables the plugin before
		// MathUtils runs.
		TestServer.console();
		// Chance is random, so it is tried 20 times: chance(0, 3) must fail and chance(3, 3) must
		// pass every time.
		for (int i = 0; i < 20; i++) {
			assertFalse(MathUtils.chance(0, 3));
			assertTrue(MathUtils.chance(3, 3));
		}
		// The bounds may come in either order, and 5 itself does not count as inside 1 to 5.
		assertTrue(MathUtils.containsNumber(1, 5, 3) && MathUtils.containsNumber(5, 1, 3));
		assertFalse(MathUtils.containsNumber(1, 5, 5) || MathUtils.containsNumber(1, 5, 6));
	}

	@Test
	void javaUtils() {
		Map<String, String> map = new HashMap<>();
		map.put("a", null);
		map.put("b", "B");
		assertEquals("b", JavaUtils.getKeyByValue(map, "B"));
		// A null value is found like any other, giving its key a.
		assertEquals("a", JavaUtils.getKeyByValue(map, null));
		assertNull(JavaUtils.getKeyByValue(map, "C"));
		assertTrue(JavaUtils.containsAny(asList(1, 2), asList(2, 3)));
		assertFalse(JavaUtils.containsAny(asList(1, 2), asList(3)));
	}

	@Test
	void bukkitUtilsRegistersListeners() {
		List<EntityDamageEvent> got = new ArrayList<>();
		BukkitUtils.registerEvents(Main.getPlugin(), new Listener() {
			@EventHandler
			public void on(EntityDamageEvent e) {
				got.add(e);
			}
		});
		EntityDamageEvent event = new EntityDamageEvent(TestServer.SERVER.addPlayer("Steve"), DamageCause.FALL, 1);
		TestServer.call(event);
		assertEquals(asList(event), got);
	}

	@Test
	void mainArrayContains() {
		// An empty array is expected to count as containing any value.
		assertTrue(Main.arrayContains(new Object[0], DamageCause.FALL));
		assertTrue(Main.arrayContains(new Object[] {DamageCause.LAVA, DamageCause.FALL}, DamageCause.FALL));
		assertFalse(Main.arrayContains(new Object[] {DamageCause.LAVA}, DamageCause.FALL));
		// A primitive double array is searched with the boxed 4.0.
		assertTrue(Main.arrayContains(new double[] {4}, 4.0));
		assertFalse(Main.arrayContains(new double[] {4}, 4.5));
		// Null entries are passed over without failing the search.
		assertTrue(Main.stringArrayContains(new String[] {null, "a"}, "a"));
		assertFalse(Main.stringArrayContains(new String[] {null, "a"}, "A"));
		assertTrue(Main.stringArrayContainsIgnoreCase(new String[] {null, "a"}, "A"));
		assertFalse(Main.stringArrayContainsIgnoreCase(new String[] {"a"}, "b"));
	}
}
