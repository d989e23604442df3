package me.pellenix.basecore;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import me.pellenix.basecore.basekit.BaseKitCore;
import me.pellenix.basecore.information.FlatFileSaver;
import me.pellenix.basecore.information.Saver;
import me.pellenix.basecore.information.sql.MySQLDataBase;
import me.pellenix.basecore.information.sql.SQLDataManager;
import me.pellenix.basecore.information.sql.SQLSaver;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * What BaseCore does once enabled, and the services it gives other plug-ins.
 */
public class BaseCore {

	/**
	 * Saves the default config and registers the kit dispatcher, so kits get their events.
	 */
	public static void runFirst() {
		Main.getPlugin().saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new BaseKitCore(), Main.getPlugin());
	}

	/**
	 * Sends the text to the console when config.yml's Debug is on.
	 * @param text Debug message.
	 */
	public static void debug(String text) {
		if (Main.getPlugin().getConfig().getBoolean("Debug")) Bukkit.getConsoleSender().sendMessage(text);
	}

	/**
	 * The saver that config.yml's Saver section names: a table of that name in SQL, else a file of that name in
	 * the plugin's folder.
	 * @param name Name of the file or the table.
	 * @param plugin Plugin whose folder keeps the file.
	 * @return Saver.
	 */
	public static Saver getDefaultSaver(String name, JavaPlugin plugin) {
		FileConfiguration config = Main.getPlugin().getConfig();
		if ("sql".equalsIgnoreCase(config.getString("Saver.Type"))) {
			String host = config.getString("Saver.SQL.Host"), port = config.getString("Saver.SQL.Port"),
					database = config.getString("Saver.SQL.Database"), user = config.getString("Saver.SQL.User"),
					password = config.getString("Saver.SQL.Password");
			if (host == null || port == null || database == null || user == null || password == null) {
				Main.getMessageCore().sendDefault("SaveCancelled", Bukkit.getConsoleSender());
			} else try {
				return new SQLSaver(new SQLDataManager(new MySQLDataBase(host, port, database, user, password), name));
			} catch (IOException | SQLException | ClassNotFoundException e) {
				Main.getMessageCore().sendDefault("SQLProblem", Bukkit.getConsoleSender());
			}
		}
		return new FlatFileSaver(new File(plugin.getDataFolder(), name + ".yml"));
	}
}
