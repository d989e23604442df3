package me.pellenix.basecore;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import me.pellenix.basecore.information.sql.MySQLDataBase;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.event.Event;
import org.junit.jupiter.api.Assumptions;

/** The stand-in server with BaseCore enabled once, in a fresh data folder, as the server starts it. */
public final class TestServer {
	public static final CraftServer SERVER = new CraftServer();

	static {
		Bukkit.setServer(SERVER);
		File folder = new File("target/test-plugins/BaseCore");
		delete(folder);
		Main main = new Main();
		main.init(SERVER, folder);
		main.onEnable();
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}

	public static List<String> console() {
		return SERVER.getConsoleSender().getMessages();
	}

	public static String lastConsole() {
		return console().get(console().size() - 1);
	}

	public static void call(Event event) {
		SERVER.getPluginManager().callEvent(event);
	}

	/** The database of config.yml; the SQL tests are skipped without it, but never in CI. */
	public static MySQLDataBase database() {
		MySQLDataBase database = new MySQLDataBase("localhost", "3306", "basecore", "basecore", "basecore");
		if (!"true".equals(System.getenv("CI"))) {
			try {
				database.openConnection().close();
			} catch (SQLException e) {
				Assumptions.assumeTrue(false, "No MariaDB on localhost: " + e.getMessage());
			}
		}
		return database;
	}
}
