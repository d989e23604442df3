// Stand-in for the server: Bukkit's ChatColor, only what BaseCore calls.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	;

	/** The colour character, followed by a colour or format code. */
	private static final Pattern STRIP_COLOR_PATTERN = Pattern.compile("(?i)\u00A7[0-9A-FK-OR]");

	public static String stripColor(String input) {
		return input == null ? null : STRIP_COLOR_PATTERN.matcher(input).replaceAll("");
	}
}
