// Stand-in for the server: Bukkit's Player, only what BaseCore calls.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);
}
