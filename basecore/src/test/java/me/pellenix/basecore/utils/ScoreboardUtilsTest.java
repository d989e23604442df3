/*
 * Checks ScoreboardUtils, kept one per player, which puts a sidebar objective named basecore,
 * titled BaseCore, on the player's scoreboard and numbers its lines by score. It also checks the
 * config switches that stop it from drawing anything.
 */
package me.pellenix.basecore.utils;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import me.pellenix.basecore.Main;
import me.pellenix.basecore.TestServer;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

class ScoreboardUtilsTest {
	final CraftPlayer player = TestServer.SERVER.addPlayer("Steve");

	@Test
	void aSidebarTitledBaseCoreWithRows() {
		ScoreboardUtils utils = ScoreboardUtils.getUtils(player);
		// getUtils returns the same instance for a player until destroyScoreboard drops it.
		assertSame(utils, ScoreboardUtils.getUtils(player));
		Objective objective = player.getScoreboard().getObjective("basecore");
		assertEquals("BaseCore", objective.getDisplayName());
		assertEquals(DisplaySlot.SIDEBAR, objective.getDisplaySlot());

		// Each new line takes the next score: Kills 1, Coins 2, Rank 3, so the highest is 3.
		utils.setLine("Kills: 0").setLine("Coins: 5").setLine("Rank: A");
		assertEquals(3, utils.highestScore());
		// getScore finds an entry from part of its text, while getExactScore needs the whole
		// entry.
		assertEquals(2, utils.getScore("Coins").getScore());
		assertNull(utils.getExactScore("Coins"));
		assertEquals(2, utils.getExactScore("Coins: 5").getScore());

		// A line can be replaced by its score or by text it contains, and it keeps that score:
		// Kills stays 1 and Coins stays 2.
		utils.setLine("Kills: 1", 1).setLine("Coins: 9", "Coins");
		assertEquals("Kills: 1", utils.getScore(1).getEntry());
		assertEquals("Coins: 9", utils.getScore(2).getEntry());
		assertEquals(asList("Rank: A", "Kills: 1", "Coins: 9"), asList(player.getScoreboard().getEntries().toArray()));

		utils.destroyScoreboard();
		assertNull(player.getScoreboard().getObjective("basecore"));
		// After destroyScoreboard, getUtils builds a new instance.
		assertNotSame(utils, ScoreboardUtils.getUtils(player));
	}

	@Test
	void noBoardWhenDisabledOrTheTitleIsBlocked() {
		Scoreboard board = player.getScoreboard();
		Main.getPlugin().getConfig().set("Scoreboard.Enable", false);
		ScoreboardUtils disabled = new ScoreboardUtils(player, "BaseCore", DisplaySlot.SIDEBAR).setLine("x");
		Main.getPlugin().getConfig().set("Scoreboard.Enable", true);
		Main.getPlugin().getConfig().set("Scoreboard.BlockTitle", asList("Blocked"));
		// §cBlocked is still refused by the entry Blocked, so a colour code doesn't get a title
		// past the list.
		ScoreboardUtils blocked = new ScoreboardUtils(player, "§cBlocked", DisplaySlot.SIDEBAR).setLine("x");
		Main.getPlugin().getConfig().set("Scoreboard.BlockTitle", asList());
		for (ScoreboardUtils utils : asList(disabled, blocked)) {
			assertNull(utils.getScore("x"));
			assertNull(utils.getExactScore("x"));
			assertNull(utils.getScore(1));
			assertEquals(0, utils.highestScore());
		}
		// Neither refused board replaced the player's scoreboard.
		assertSame(board, player.getScoreboard());
	}
}
