/*
 * Checks MessageCore's three ways of sending, to given players, to everyone, or to those with a
 * permission, for plain strings and for Bungee text components. It also checks the named default
 * messages and the brace formatter. Every message comes out wrapped in the prefix and suffix given
 * to the constructor. Each test reads the last message a player or the console received.
 */
package me.pellenix.basecore.general;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;

import me.pellenix.basecore.Main;
import me.pellenix.basecore.TestServer;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class MessageCoreTest {
	final CraftPlayer steve = TestServer.SERVER.addPlayer("Steve"), alex = TestServer.SERVER.addPlayer("Alex");
	final MessageCore mc = new MessageCore("[P] ", " [S]");

	static String last(List<String> messages) {
		return messages.get(messages.size() - 1);
	}

	@Test
	void sendsToSendersEveryoneOrThosePermitted() {
		mc.send("hi", steve);
		assertEquals("[P] hi [S]", last(steve.getMessages()));
		assertTrue(alex.getMessages().isEmpty());
		// With no target the message goes to every player and to the console.
		mc.send("all");
		assertEquals("[P] all [S]", last(alex.getMessages()));
		assertEquals("[P] all [S]", last(TestServer.console()));
		alex.addPermission("staff");
		mc.send("staff only", "staff");
		assertEquals("[P] staff only [S]", last(alex.getMessages()));
		// Steve lacks the permission, so his last message is still the broadcast.
		assertEquals("[P] all [S]", last(steve.getMessages()));
	}

	@Test
	void textComponentsAreSentAsTheirLegacyText() {
		TextComponent hi = new TextComponent("Hi");
		hi.setColor(ChatColor.RED);
		mc.send(hi, steve);
		// §c is the legacy colour code for red, placed before the component's text.
		assertEquals("[P] §cHi [S]", last(steve.getMessages()));
		mc.send(hi);
		assertEquals("[P] §cHi [S]", last(alex.getMessages()));
		steve.addPermission("staff");
		mc.send(new TextComponent("Staff"), "staff");
		assertEquals("[P] " + new TextComponent("Staff").toLegacyText() + " [S]", last(steve.getMessages()));
	}

	@Test
	void defaultsAreAddedSentAndRemoved() {
		mc.addDefault("welcome", "Welcome!");
		mc.addDefault("bye", new TextComponent("Bye"));
		assertTrue(mc.sendDefault("welcome", steve));
		assertEquals("[P] Welcome! [S]", last(steve.getMessages()));
		assertTrue(mc.sendDefault("bye"));
		assertEquals("[P] Bye [S]", last(alex.getMessages()));
		assertTrue(mc.removeDefault("welcome"));
		assertFalse(mc.removeDefault("welcome"));
		assertFalse(mc.sendDefault("welcome", steve) || mc.sendDefault("welcome") || mc.sendDefault("welcome", "staff"));
		// Steve got only the welcome and the bye broadcast. Every send of a removed default
		// returned false and sent nothing.
		assertEquals(2, steve.getMessages().size());
		// The plugin's own MessageCore holds exactly these defaults. The keys added to mc above
		// don't reach it.
		assertEquals(new HashSet<>(asList("InvalidAnnotation", "SaveCancelled", "SQLProblem", "SerializableError", "CantSaveType")),
				Main.getMessageCore().getDefaults().keySet());
	}

	@Test
	void formatterFillsBracesInOrderAndByIndex() {
		// The empty {} takes the first argument, A, and {1} takes the one at index 1, which is 5.
		assertEquals("A owes 5", MessageCore.formatter("{} owes {1}", "A", "5"));
	}
}
