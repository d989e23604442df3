package me.pellenix.basecore;

import me.pellenix.basecore.general.MessageCore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main file, yes. Main file has a few things.
 * 
 */
public class Main extends JavaPlugin {

	/**
	 * Plugin of BaseCore
	 */
	private static Main plugin;

	/**
	 * MessageCore of BaseCore
	 */
	private static MessageCore mc;

	/**
	 * Runs once when the plugin is enabled, and must finish before any kit or message call is
	 * made.
	 */
	@Override
	public void onEnable() {
		// Set first so getPlugin() and the one-argument BaseKit constructor work. Before this
		// point getPlugin() returns null.
		plugin = this;
		mc = new MessageCore("§c§l[BaseCore] §r§lHey! §r");
		// These keys are what sendDefault looks up, for example "InvalidAnnotation" in
		// BaseKitCore.
		mc.addDefault("InvalidAnnotation",
				"One of the plugins that your server uses, has done a problem with the annotations system. "
						+ "The last event was cancelled.");
		mc.addDefault("SaveCancelled",
				"You've not editted well the 'Configuration Section' in the 'BaseCore/config.yml'. The"
						+ " next information may not be saved, Trying to save again by a flat file.");
		mc.addDefault("SQLProblem",
				"There's a problem with the SQL. Please check your config / contact to 'BaseCore' "
						+ "developer.");
		mc.addDefault("SerializableError",
				"The object has to implement from Serializable to use SerializableUtils.");
		mc.addDefault("CantSaveType",
				"The type is not supported to be saved on the saver. Please contact the BaseCore creator.");

		// Runs after the defaults are added, so anything it reports can use those message keys.
		BaseCore.runFirst();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		// cmd is the label the sender typed. Returning false makes Bukkit also show the command's
		// usage text.
		if (cmd.equalsIgnoreCase("basecore")) {
			mc.send("BaseCore is a library that created by ExampleAuthor.", sender);
			return false;
		}
		return false;
	}

	/**
	 * Getting plugin from BaseCore file.
	 * 
	 * @return plugin
	 */
	public static Main getPlugin() {
		return plugin;
	}

	/**
	 * @return message core
	 */
	public static MessageCore getMessageCore() {
		return mc;
	}

	/**
	 * Checks if an array contains a thing.
	 * 
	 * @param arr
	 * @param o
	 * @return true if the array is empty or contains the thing
	 */
	public static boolean arrayContains(Object[] arr, Object o) {
		// An empty filter means no restriction, so annotation attributes left at their {} default
		// match everything.
		if (arr.length == 0) return true;
		for (Object p : arr) {
			// Identity comparison. It matches the enum constants the annotation filters pass in.
			if (p == o) return true;
		}
		return false;
	}

	/**
	 * Checks if an double array contains a double.
	 * 
	 * @param arr
	 * @param o
	 * @return true if the double array is empty or contains the double
	 */
	public static boolean arrayContains(double[] arr, double o) {
		if (arr.length == 0) return true;
		for (double p : arr) {
			// Exact double equality, so {4.0} matches only a damage of exactly 4.0.
			if (p == o) return true;
		}
		return false;
	}

	/**
	 * Checks if a String array contains a String
	 * 
	 * @param arr
	 * @param o
	 * @return true if the array is empty or one of the strings equals
	 */
	public static boolean stringArrayContains(String[] arr, String o) {
		if (arr.length == 0) return true;
		for (String p : arr) {
			// Null entries are skipped. A null o matches only an empty array.
			if (p == null) continue;
			if (p.equals(o)) return true;
		}
		return false;
	}

	/**
	 * Checks if a String array contains a String ignoring cases
	 * 
	 * @param arr
	 * @param o
	 * @return true if the array is empty or one of the strings equals
	 */
	public static boolean stringArrayContainsIgnoreCase(String[] arr, String o) {
		if (arr.length == 0) return true;
		for (String p : arr) {
			if (p == null) continue;
			if (p.equalsIgnoreCase(o)) return true;
		}
		return false;
	}
}
