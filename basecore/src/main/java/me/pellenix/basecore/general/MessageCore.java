package me.pellenix.basecore.general;

import java.io.Serializable;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The prefix and suffix are added around every message sent through this core.
 */
public class MessageCore implements Serializable {
	
	/**
	 * Automaticly generated id for serilization.
	 */
	private static final long serialVersionUID = -3978281532082982951L;

	/**
	 * Prefix of the message.
	 */
	private String prefix;
	
	/**
	 * Suffix of the message.
	 */
	private String suffix;
	
	/**
	 * Defaults of all the written messages.
	 */
	private HashMap<String, String> defaults = new HashMap<>();
	
	/**
	 * Main constructor.
	 * @param p Prefix
	 * @param s Suffix
	 */
	public MessageCore(String p, String s) {
		this.prefix = p;
		this.suffix = s;
	}
	
	/**
	 * Core with only a prefix will be created if only specified.
	 * @param p Prefix
	 */
	public MessageCore(String p) {
		this(p, "");
	}
	
	/**
	 * Constructor
	 */
	public MessageCore() {
		// With no arguments, both the prefix and the suffix are empty strings.
		this("");
	}
	
	/**
	 * Adds a default from the text of a text component.
	 * @param key Name of the default.
	 * @param value Text component of the default.
	 */
	public void addDefault(String key, TextComponent value) {
		// Only the component's own text is kept. Its formatting, click events and child components
		// are dropped.
		defaults.put(key, value.getText());
	}
	
	/**
	 * Adds a default with String format.
	 * @param key Name of the defualt.
	 * @param value Message of the default.
	 */
	public void addDefault(String key, String value) {
		defaults.put(key, value);
	}
	
	/**
	 * Removes the default if it exists.
	 * @param key Name of the default that should be deleted.
	 * @return If there is no default like the specified won't succeed.
	 */
	public boolean removeDefault(String key) {
		if(!defaults.containsKey(key)) return false;
		defaults.remove(key);
		return true;
	}
	
	/**
	 * Messages to all the players.
	 * @param msg Message to send.
	 */
	public void send(String msg) {
		Bukkit.broadcastMessage(prefix + msg + suffix);
	}
	
	/**
	 * Broadcasts a text component to all the players.
	 * @param msg Messages to send.
	 */
	public void send(TextComponent msg) {
		// The component is sent as its legacy text, colour codes included.
		Bukkit.broadcastMessage(prefix + msg.toLegacyText() + suffix);
	}
	
	/**
	 * Sends a text component to the given receivers.
	 * @param msg Message to send.
	 * @param to Receivers.
	 */
	public void send(TextComponent msg, CommandSender... to) {
		for(CommandSender t : to) {
			t.sendMessage(prefix + msg.toLegacyText() + suffix);
		}
	}
	
	/**
	 * Messages to the given entity.
	 * @param msg Message to send.
	 * @param to Entity to receive the message.
	 */
	public void send(String msg, CommandSender... to) {
		for(CommandSender t : to) {
			t.sendMessage(prefix + msg + suffix);
		}
	}
	
	/**
	 * Sends a text component to all who have the given permission.
	 * @param msg Messages to send.
	 * @param permission Permission that receivers need.
	 */
	public void send(TextComponent msg, String permission) {
		// Only players who are online and hold the permission receive the message. Each one passes
		// through send, so the prefix and suffix are applied once.
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(!p.hasPermission(permission)) continue;
			send(msg, p);
		}
	}
	
	/**
	 * Broadcasts message to all who has the given permission.
	 * @param msg Message to send.
	 * @param permission Permission of whom.
	 */
	public void send(String msg, String permission) {
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(!p.hasPermission(permission)) continue;
			send(msg, p);
		}
	}
	
	/**
	 * Messages to the given entity.
	 * @param def Default message
	 * @param to Entity to receive the message.
	 * @return False is no given default name existing.
	 */
	public boolean sendDefault(String def, CommandSender... to) {
		if(!defaults.containsKey(def)) return false;
		send(defaults.get(def), to);
		return true;
	}
	
	/**
	 * Broadcasts message to all who has the given permission.
	 * @param def Default message
	 * @param permission Permission of who.
	 * @return False is no given default name existing.
	 */
	public boolean sendDefault(String def, String permission) {
		if(!defaults.containsKey(def)) return false;
		send(defaults.get(def), permission);
		return true;
	}
	
	/**
	 * Broadcasts message to all the players.
	 * @param def Default message
	 * @return False is no given default name existing.
	 */
	public boolean sendDefault(String def) {
		if(!defaults.containsKey(def)) return false;
		// The prefix and suffix are added here directly, because this path does not go through
		// send.
		Bukkit.broadcastMessage(prefix + defaults.get(def) + suffix);
		return true;
	}
	
	/**
	 * Returns previously specified defaults.
	 * @return Default message list.
	 */
	public HashMap<String, String> getDefaults() {
		// This returns the live map, so changes to it affect later sendDefault calls.
		return defaults;
	}
	
	/**
	 * Formatter.
	 * @param s String to be formatted.
	 * @param args Replacements.
	 * @return New String.
	 */
	public static String formatter(String s, String...args) {
		// Each argument first fills the next "{}" and then every "{i}" with its index. For
		// example, formatter("{} owes {1}", "A", "5") gives "A owes 5". Quoting keeps braces,
		// backslashes and dollar signs literal. Text inserted earlier can still be matched by
		// later arguments.
		for(int i = 0; i < args.length; i++) {
			s = s.replaceFirst(Pattern.quote("{}"), Matcher.quoteReplacement(args[i]));
			s = s.replace("{" + i + "}", args[i]);
		}
		return s;
	}
	
}
