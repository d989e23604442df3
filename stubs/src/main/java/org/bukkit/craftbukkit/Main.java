// Stand-in for the server: the start. It loads one plug-in jar, enables it, then hands each console line to the
// plug-in command it names. Usage: java -jar server.jar <plugin.jar>
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("Usage: java -jar server.jar <plugin.jar>");
			System.exit(2);
		}
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);

		File jar = new File(args[0]);
		Map<?, ?> description;
		try (JarFile file = new JarFile(jar)) {
			description = new Yaml().load(file.getInputStream(file.getEntry("plugin.yml")));
		}
		String name = String.valueOf(description.get("name"));
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Main.class.getClassLoader());
		JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.init(server, new File("plugins", name));

		Map<String, PluginCommand> commands = new HashMap<>();
		Object declared = description.get("commands");
		for (Map.Entry<?, ?> entry : (declared instanceof Map ? (Map<?, ?>) declared : Collections.emptyMap()).entrySet()) {
			PluginCommand command = new PluginCommand(String.valueOf(entry.getKey()), plugin);
			if (entry.getValue() instanceof Map && ((Map<?, ?>) entry.getValue()).containsKey("usage")) {
				command.setUsage(String.valueOf(((Map<?, ?>) entry.getValue()).get("usage")));
			}
			// Only the command's name is registered: aliases from plugin.yml and the plugin-name
			// prefix, which Bukkit's command map also accepts, are ignored here.
			commands.put(command.getName().toLowerCase(), command);
		}

		System.out.println("[Server] Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
		System.out.println("[Server] Done. Type a command of " + name + ", or stop.");

		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty()) continue;
			PluginCommand command = commands.get(words[0].toLowerCase());
			if (command == null) server.getConsoleSender().sendMessage("Unknown command: " + words[0]);
			else command.execute(server.getConsoleSender(), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
