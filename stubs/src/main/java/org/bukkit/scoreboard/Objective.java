// Stand-in for the server: Bukkit's Objective, only what BaseCore calls.
package org.bukkit.scoreboard;

public interface Objective {
	String getDisplayName();

	void setDisplayName(String displayName);

	DisplaySlot getDisplaySlot();

	void setDisplaySlot(DisplaySlot slot);

	/** The entry's score in this objective, set or not. */
	Score getScore(String entry);
}
