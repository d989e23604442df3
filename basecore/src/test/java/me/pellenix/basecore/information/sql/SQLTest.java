/*
 * Checks BaseCore's SQL storage on the TestServer database: the SQLDataManager calls keyed by id
 * and path, the SQLSaver built on it, and getDefaultSaver falling back to a flat file when the SQL
 * settings are missing or wrong. A random UUID string for each test instance keeps its rows apart
 * from those of other tests and runs.
 */
package me.pellenix.basecore.information.sql;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.UUID;

import me.pellenix.basecore.BaseCore;
import me.pellenix.basecore.Main;
import me.pellenix.basecore.TestServer;
import me.pellenix.basecore.information.FlatFileSaver;
import me.pellenix.basecore.information.Saver;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;

class SQLTest {
	final String id = UUID.randomUUID().toString();
	final JSONObject json = new JSONObject();

	@Test
	@SuppressWarnings("unchecked")
	void aPlugInReadsBackWhatItWrote() throws Exception {
		SQLDataManager data = new SQLDataManager(TestServer.database(), "sqltest");
		// An id has no values until initValuesOf is called for it, so that call comes before any
		// set.
		assertFalse(data.valuesInited(id));
		data.initValuesOf(id);
		assertTrue(data.valuesInited(id));
		json.put("kills", 3L);
		data.setString(id, "name", "Steve");
		data.setInt(id, "level", 3);
		data.setDouble(id, "money", 2.5);
		data.setJSON(id, "stats", json);
		// A dotted name is stored and found again as one path.
		data.setString(id, "home.world", "overworld");
		assertEquals("Steve", data.getString(id, "name"));
		assertEquals(3, data.getInt(id, "level"));
		assertEquals(2.5, data.getDouble(id, "money"));
		assertEquals(json, data.getJSON(id, "stats"));
		assertEquals("overworld", data.getString(id, "home.world"));
		assertTrue(data.containsPath(id, "home.world"));
		assertFalse(data.containsPath(id, "nothing"));
		assertNull(data.getJSON(id, "nothing"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theSqlSaverHoldsStringsIntsDoublesJsonBooleansAndLists() throws Exception {
		Saver saver = new SQLSaver(new SQLDataManager(TestServer.database(), "sqlsaver"));
		json.put("kills", 3L);
		saver.set(id + "s", "text");
		saver.set(id + "i", 7);
		saver.set(id + "d", 2.5);
		saver.set(id + "j", json);
		saver.set(id + "b", true);
		saver.set(id + "l", Arrays.asList(3, 4));
		// A Location is not a type the saver holds, so this set logs CantSaveType. The check
		// follows at once, before any later call can log again.
		saver.set(id + "x", new Location(null, 0, 0, 0));
		assertTrue(TestServer.lastConsole().endsWith(Main.getMessageCore().getDefaults().get("CantSaveType")));
		assertEquals("text", saver.get(id + "s"));
		assertEquals(7, saver.get(id + "i"));
		assertEquals(2.5, saver.get(id + "d"));
		assertEquals(json, saver.get(id + "j"));
		assertEquals(7, saver.getInt(id + "i"));
		// getInt on a string value gives 0 rather than throwing.
		assertEquals(0, saver.getInt(id + "s"));
		assertEquals(true, saver.get(id + "b"));
		assertEquals(Arrays.asList(3, 4), saver.getIntegerList(id + "l"));
		// The refused Location left nothing behind.
		assertNull(saver.get(id + "x"));
	}

	@Test
	void getDefaultSaverFallsBackToTheFlatFile() {
		FileConfiguration config = Main.getPlugin().getConfig();
		config.set("Saver.Type", "sql");
		// The configured host is saved so the finally block can restore it, along with the port
		// and the type.
		String host = config.getString("Saver.SQL.Host");
		try {
			// With no host the SQL attempt is cancelled: SaveCancelled is logged and a flat-file
			// saver is returned.
			config.set("Saver.SQL.Host", null);
			assertTrue(BaseCore.getDefaultSaver("fallback", Main.getPlugin()) instanceof FlatFileSaver);
			assertTrue(TestServer.lastConsole().endsWith(Main.getMessageCore().getDefaults().get("SaveCancelled")));

			config.set("Saver.SQL.Host", host);
			// Port 1 makes the connection fail, which logs SQLProblem and again falls back to the
			// flat file.
			config.set("Saver.SQL.Port", 1);
			assertTrue(BaseCore.getDefaultSaver("fallback", Main.getPlugin()) instanceof FlatFileSaver);
			assertTrue(TestServer.lastConsole().endsWith(Main.getMessageCore().getDefaults().get("SQLProblem")));
		} finally {
			config.set("Saver.SQL.Host", host);
			config.set("Saver.SQL.Port", 3306);
			config.set("Saver.Type", "file");
		}
	}
}
