// Stand-in for the server: Bukkit's Score, only what BaseCore calls.
package org.bukkit.scoreboard;

public interface Score {
	String getEntry();

	/** The entry's score in the objective; 0 when it has none. */
	int getScore();

	void setScore(int score);
}
