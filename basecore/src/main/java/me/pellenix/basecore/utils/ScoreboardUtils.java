package me.pellenix.basecore.utils;

import java.util.HashMap;
import java.util.UUID;

import me.pellenix.basecore.BaseCore;
import me.pellenix.basecore.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class ScoreboardUtils {
	/**
	 * Stores all the scoreboards
	 */
	private static final HashMap<UUID, ScoreboardUtils> scoreboards = new HashMap<>();
	
	/**
	 * The Player that the scoreboard is for
	 */
	private final Player p;
	/**
	 * Enable identifier
	 */
	private boolean enable = true;
	
	/**
	 * Constructor of the class. Creates the scoreboard and executes the required procedures.
	 * @param player The player for who you create the scoreboard
	 * @param header The header of the scoreboard. Displayed at top
	 * @param display_slots The slots of scoreboard that the scoreboard is wanted to displayed
	 */
	public ScoreboardUtils(Player player, String header, DisplaySlot... display_slots) {
		// The instance is cached before the config checks. A disabled one is still returned by
		// getUtils and does nothing.
		p = player;
		
		// Set scoreboard into HashMap.
		scoreboards.put(p.getUniqueId(), this);
		
		// If config is modified that the scoreboard will not be able to display or be changed.
		if(!Main.getPlugin().getConfig().getBoolean("Scoreboard.Enable")) {
			BaseCore.debug("Scoreboard is disabled via the config of BaseCore. The scoreboard won't create for "+player.getName()+".");
			// With enable false, every setter returns this unchanged, the getters return null and
			// highestScore returns 0.
			enable = false;
			return;
		}
		
		// If config is modified so the scoreboard's given title is blocked.
		if(Main.getPlugin().getConfig().getStringList("Scoreboard.BlockTitle").contains(ChatColor.stripColor(header))) {
			BaseCore.debug("The title "+header+" is blocked via the config. The scoreboard won't create for "+player.getName()+".");
			enable = false;
			return;
		}
		
		// set the scoreboard as new scoreboard.
		p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		// register the objective and put it in to the objective variable.
		Objective obj = p.getScoreboard().registerNewObjective("basecore", "dummy");
		// set the header of the scoreboard.
		obj.setDisplayName(header);
		
		// Scans for all the display slots and execute the code
		// to display the scoreboard for wanted places.
		for(DisplaySlot ds : display_slots) {
			// If no slots are given, the objective is registered but not shown.
			obj.setDisplaySlot(ds);
		}
		BaseCore.debug("Scoreboard has been created for the player "+p.getName()+".");
	}
	
	/**
	 * Get the player this scoreboard is for.
	 * @return Player this scoreboard is for
	 */
	public Player getPlayer() {
		return p;
	}
	
	/**
	 * Sets a new line in the scoreboard.
	 * @param line Line that you want to add to the scoreboard
	 * @return this instance
	 */
	public ScoreboardUtils setLine(String line) {
		if(!enable)
			return this;
		
		// The new line goes one above the current highest row. An empty board gives 1; rows 1 to 3
		// give 4.
		return setLine(line, highestScore()+1);
	}
	
	/**
	 * Sets line for a specific row.
	 * @param line Line that you want to add to the scoreboard
	 * @param num Row of the specific line
	 * @return this instance
	 */
	@SuppressWarnings("deprecation")
	public ScoreboardUtils setLine(String line, int num) {
		if(!enable)
			return this;
		
		// get score
		Score s = getScore(num);
		// Entries are keyed by their text, so the text already in this row is removed before the
		// new text takes the number.
		if(s!= null)
			p.getScoreboard().resetScores(s.getEntry()); // remove the score for the row.
		// set a new score
		p.getScoreboard().getObjective("basecore").getScore(line).setScore(num);
		
		return this;
	}
	
	/**
	 * Sets line for a specific row.
	 * @param line Line that you want to add to the scoreboard
	 * @param old The line in the row that you want to change. The first line that starts with the string will be taken
	 * @return this instance
	 */
	@SuppressWarnings("deprecation")
	public ScoreboardUtils setLine(String line, String old) {
		if(!enable)
			return this;
		
		// get score, and its row before the reset sets it back to 0
		Score s = getScore(old);
		int row = s == null ? highestScore() : s.getScore();
		if(s!=null)
			p.getScoreboard().resetScores(s.getEntry()); // remove the score for the row.
		
		// set a new score
		p.getScoreboard().getObjective("basecore").getScore(line).setScore(row);
		
		return this;
	}
	
	/**
	 * Returns the score whose line starts with the given string.
	 * @param line String that the line starts with
	 * @return The score object that you search for
	 */
	public Score getScore(String line) {
		if(!enable)
			return null;
		
		if(p.getScoreboard() != null) {
			if(p.getScoreboard().getObjective("basecore") != null) {
				for(String s : p.getScoreboard().getEntries()) {
					// This is a prefix match in the board's entry order, and an empty line matches
					// the first entry.
					if(s.startsWith(line)) {
						// On the board made in the constructor, basecore is the only objective, so
						// the first score of an entry is its row.
						return p.getScoreboard().getScores(s).iterator().next();
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the score that is exact in the same way with the given string.
	 * @param line String that equals the line
	 * @return The score object that you search for
	 */
	public Score getExactScore(String line) {
		if(!enable)
			return null;
		
		if(p.getScoreboard() != null) {
			if(p.getScoreboard().getObjective("basecore") != null) {
				for(String s : p.getScoreboard().getEntries()) {
					if(s.equals(line)) {
						return p.getScoreboard().getScores(s).iterator().next();
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the score that is in the given row
	 * @param num Row of the score
	 * @return The score object that you search for
	 */
	public Score getScore(int num) {
		if(!enable)
			return null;
		
		if(p.getScoreboard() != null) {
			if(p.getScoreboard().getObjective("basecore") != null) {
				for(String s : p.getScoreboard().getEntries()) {
					// Several entries may share a number. The first one in entry order is
					// returned.
					if(p.getScoreboard().getScores(s).iterator().next().getScore() == num) {
						return p.getScoreboard().getScores(s).iterator().next();
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the highest score of the scoreboard.
	 * @return The integer which is the highest score from the scoreboard
	 */
	public int highestScore() {
		if(!enable)
			return 0;
		
		// high starts at 0, so negative rows never count and the result is never below 0.
		int high = 0;
		
		if(p.getScoreboard() != null) {
			if(p.getScoreboard().getObjective("basecore") != null) {
				for(String s : p.getScoreboard().getEntries()) {
					if(p.getScoreboard().getScores(s).iterator().next().getScore() > high) {
						high = p.getScoreboard().getScores(s).iterator().next().getScore();
					}
				}
				return high;
			}
		}
		
		return high;
	}
	
	/**
	 * Destroy the scoreboard. Use with precaution
	 */
	public void destroyScoreboard() {
		// A fresh empty board replaces this one and the cache entry is dropped, so the next
		// getUtils builds a new instance.
		p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		scoreboards.remove(p.getUniqueId());
	}
	
	/**
	 * Get the last scoreboard object and recall it. If it is not created before create a new instance of the object and recall it
	 * @param p The player you want to get the scoreboard utils
	 * @return The exact instance of the object of the player.
	 */
	public static ScoreboardUtils getUtils(Player p) {
		BaseCore.debug("Trying to get the last scoreboard of the player.");
		// A player with no cached instance gets a sidebar board titled BaseCore. The constructor
		// caches it, so later calls reuse it.
		return scoreboards.containsKey(p.getUniqueId()) ? scoreboards.get(p.getUniqueId()) : new ScoreboardUtils(p, "BaseCore", DisplaySlot.SIDEBAR);
	}
}
