// Stand-in for the server: the server's ScoreboardManager.
package org.bukkit.craftbukkit.v1_12_R1.scoreboard;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Holds one fixed main scoreboard; each getNewScoreboard call makes another.
 */
public class CraftScoreboardManager implements ScoreboardManager {
	private final Scoreboard mainScoreboard = new CraftScoreboard();

	@Override
	public Scoreboard getMainScoreboard() {
		return mainScoreboard;
	}

	@Override
	public Scoreboard getNewScoreboard() {
		return new CraftScoreboard();
	}
}
