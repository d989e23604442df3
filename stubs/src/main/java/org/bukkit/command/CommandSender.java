// Stand-in for the server: Bukkit's CommandSender, only what BaseCore calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
