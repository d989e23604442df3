// Stand-in for the server: the server's console, which prints each message to standard output in UTF-8.
package org.bukkit.craftbukkit.v1_12_R1.command;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.ConsoleCommandSender;

public class CraftConsoleCommandSender implements ConsoleCommandSender {
	private final PrintWriter out = new PrintWriter(new OutputStreamWriter(System.out, StandardCharsets.UTF_8), true);
	private final List<String> messages = new CopyOnWriteArrayList<>();

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		out.println(message);
	}

	/** Stand-in only: what the console has printed, oldest first. */
	public List<String> getMessages() {
		return messages;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}
