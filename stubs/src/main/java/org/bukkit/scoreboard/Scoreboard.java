// Stand-in for the server: Bukkit's Scoreboard, only what BaseCore calls.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
	Objective registerNewObjective(String name, String criteria);

	/** The objective of that name, or null. */
	Objective getObjective(String name);

	/** Every entry with a score in some objective. */
	Set<String> getEntries();

	/** The entry's scores, one for each objective it has one in. */
	Set<Score> getScores(String entry);

	/** Removes the entry's scores from every objective. */
	void resetScores(String entry);
}
