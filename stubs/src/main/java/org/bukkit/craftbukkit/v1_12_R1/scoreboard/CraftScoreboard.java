// Stand-in for the server: the server's Scoreboard, its objectives and their scores kept in insertion order.
package org.bukkit.craftbukkit.v1_12_R1.scoreboard;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class CraftScoreboard implements Scoreboard {
	private final Map<String, CraftObjective> objectives = new LinkedHashMap<>();

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		// The name's length and the criteria go unchecked here, and the criteria is dropped,
		// unlike Bukkit, which validates both.
		if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		CraftObjective objective = new CraftObjective(name);
		objectives.put(name, objective);
		return objective;
	}

	@Override
	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	@Override
	public Set<String> getEntries() {
		Set<String> entries = new LinkedHashSet<>();
		for (CraftObjective objective : objectives.values()) entries.addAll(objective.scores.keySet());
		return entries;
	}

	@Override
	public Set<Score> getScores(String entry) {
		Set<Score> scores = new LinkedHashSet<>();
		for (CraftObjective objective : objectives.values()) {
			if (objective.scores.containsKey(entry)) scores.add(objective.getScore(entry));
		}
		return scores;
	}

	@Override
	public void resetScores(String entry) {
		for (CraftObjective objective : objectives.values()) objective.scores.remove(entry);
	}

	static class CraftObjective implements Objective {
		private final Map<String, Integer> scores = new LinkedHashMap<>();
		private String displayName;
		private DisplaySlot displaySlot;

		CraftObjective(String name) {
			this.displayName = name;
		}

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		@Override
		public DisplaySlot getDisplaySlot() {
			return displaySlot;
		}

		@Override
		public void setDisplaySlot(DisplaySlot slot) {
			// Other objectives keep the same slot here, while Bukkit shows one objective per slot
			// and moves it off the others.
			this.displaySlot = slot;
		}

		@Override
		public Score getScore(String entry) {
			return new Score() {
				@Override
				public String getEntry() {
					return entry;
				}

				@Override
				public int getScore() {
					return scores.getOrDefault(entry, 0);
				}

				@Override
				public void setScore(int score) {
					scores.put(entry, score);
				}
			};
		}
	}
}
