// Stand-in for the server: Bukkit's ScoreboardManager, only what BaseCore calls.
package org.bukkit.scoreboard;

public interface ScoreboardManager {
	Scoreboard getMainScoreboard();

	Scoreboard getNewScoreboard();
}
