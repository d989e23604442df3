/*
 * Checks that a Group tracks its members and their permissions, and that hasPermissions needs
 * every permission it is given.
 */
package me.pellenix.basecore.general;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.junit.jupiter.api.Test;

class GroupTest {
	@Test
	void membersAndTheirPermissions() {
		UUID steveId = UUID.randomUUID();
		// OfflinePlayer has one method here, so lambdas act as players. alex answers with a new
		// random UUID on each call.
		OfflinePlayer steve = () -> steveId, alex = UUID::randomUUID;
		Group group = new Group("staff").addPlayers(steve).addPermissions(steve, "kick", "ban");
		assertTrue(group.hasPlayer(steve));
		assertFalse(group.hasPlayer(alex));
		assertFalse(group.hasPermissions(alex, "kick"));
		assertTrue(group.hasPermissions(steve, "kick", "ban"));
		assertFalse(group.hasPermissions(steve, "kick", "op"));
	}
}
