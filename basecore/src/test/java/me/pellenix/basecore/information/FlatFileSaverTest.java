/*
 * Checks the flat-file Saver on files in a JUnit temporary folder. Each typed getter must return
 * what set stored, both from the same saver and from a second saver opened on the file. A key
 * never set must give null, zero, false or an empty list. A value of a type the file can't hold
 * must be refused with a console message. The default saver must write into the plugin's data
 * folder.
 */
package me.pellenix.basecore.information;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;

import me.pellenix.basecore.BaseCore;
import me.pellenix.basecore.Main;
import me.pellenix.basecore.TestServer;

import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FlatFileSaverTest {
	@TempDir
	File folder;

	@Test
	@SuppressWarnings("unchecked")
	void everyGetterReadsBackWhatSetStoredAlsoAfterARestart() {
		File file = new File(folder, "data.yml");
		Saver saver = new FlatFileSaver(file);
		JSONObject json = new JSONObject();
		json.put("kills", 3L);
		saver.set("s", "text");
		saver.set("i", 7);
		saver.set("d", 2.5);
		saver.set("b", true);
		saver.set("j", json);
		// A dotted key reads back whole by the same string.
		saver.set("home.world", "overworld");
		saver.set("ls", asList("x", "y"));
		saver.set("ld", asList(1.5, 2.0));
		saver.set("li", asList(1, 2));
		saver.set("lj", asList(json));
		// The second FlatFileSaver is a new one on the same file, so the values must survive a
		// reload as well as being held by the first saver.
		for (Saver read : new Saver[] {saver, new FlatFileSaver(file)}) {
			assertEquals("text", read.get("s"));
			assertEquals("text", read.getString("s"));
			assertEquals(7, read.getInt("i"));
			assertEquals(2.5, read.getDouble("d"));
			assertTrue(read.getBoolean("b"));
			assertEquals(json, read.getJSON("j"));
			assertEquals("overworld", read.getString("home.world"));
			assertEquals(asList("x", "y"), read.getList("ls"));
			assertEquals(asList("x", "y"), read.getStringList("ls"));
			assertEquals(asList(1.5, 2.0), read.getDoubleList("ld"));
			assertEquals(asList(1, 2), read.getIntegerList("li"));
			assertEquals(asList(json), read.getJSONList("lj"));
		}
	}

	@Test
	void aKeyNeverSetGivesTheDefaults() {
		Saver saver = new FlatFileSaver(new File(folder, "empty.yml"));
		assertNull(saver.get("k"));
		assertNull(saver.getString("k"));
		assertEquals(0, saver.getInt("k"));
		assertEquals(0, saver.getDouble("k"));
		assertFalse(saver.getBoolean("k"));
		assertNull(saver.getJSON("k"));
		// getList gives null for a missing key, while the typed list getters give an empty list.
		assertNull(saver.getList("k"));
		assertEquals(new ArrayList<>(), saver.getStringList("k"));
		assertEquals(new ArrayList<>(), saver.getDoubleList("k"));
		assertEquals(new ArrayList<>(), saver.getIntegerList("k"));
		assertEquals(new ArrayList<>(), saver.getJSONList("k"));
	}

	@Test
	void aTypeTheFileCannotHoldIsNotStored() {
		// The console size is noted first, so only the messages from the two refused sets below
		// are counted.
		int console = TestServer.console().size();
		File file = new File(folder, "data.yml");
		Saver saver = new FlatFileSaver(file);
		saver.set("o", new Object());
		// One element of a type the file can't hold keeps the whole list out.
		saver.set("l", asList("x", new Object()));
		assertNull(saver.get("o"));
		assertNull(saver.get("l"));
		// Nothing storable was set, so the file is never created.
		assertFalse(file.exists());
		String cantSave = Main.getMessageCore().getDefaults().get("CantSaveType");
		assertEquals(2, TestServer.console().subList(console, TestServer.console().size()).stream().filter(m -> m.endsWith(cantSave)).count());
	}

	@Test
	void theDefaultSaverIsAFileInThePluginsFolder() {
		TestServer.console();
		Saver saver = BaseCore.getDefaultSaver("kits", Main.getPlugin());
		assertTrue(saver instanceof FlatFileSaver);
		saver.set("k", "v");
		// The first set writes the name plus .yml into the plugin's data folder.
		assertTrue(new File(Main.getPlugin().getDataFolder(), "kits.yml").exists());
	}
}
