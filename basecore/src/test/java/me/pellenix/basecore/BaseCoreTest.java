/*
 * Checks that enabling the plugin through TestServer writes config.yml and that the basecore
 * command prints its banner and then its usage line. It also checks that debug reaches the console
 * only while Debug is set.
 */
package me.pellenix.basecore;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.junit.jupiter.api.Test;

class BaseCoreTest {
	@Test
	void enabledWithItsConfigAndTheBasecoreCommand() {
		assertTrue(new File(Main.getPlugin().getDataFolder(), "config.yml").exists());
		new PluginCommand("basecore", Main.getPlugin()).setUsage("/<command>")
				.execute(TestServer.SERVER.getConsoleSender(), "basecore", new String[0]);
		List<String> console = TestServer.console();
		assertEquals(asList("§c§l[BaseCore] §r§lHey! §rBaseCore is a library that created by ExampleAuthor.", "/basecore"),
				console.subList(console.size() - 2, console.size()));
	}

	@Test
	void debugPrintsOnlyWhenSwitchedOn() {
		BaseCore.debug("quiet");
		// Debug is expected to be off in the config the plugin starts with.
		assertNotEquals("quiet", TestServer.lastConsole());
		Main.getPlugin().getConfig().set("Debug", true);
		try {
			BaseCore.debug("loud");
			assertEquals("loud", TestServer.lastConsole());
		} finally {
			// Reset in finally so a failed assertion cannot leave Debug on for later tests.
			Main.getPlugin().getConfig().set("Debug", false);
		}
	}
}
