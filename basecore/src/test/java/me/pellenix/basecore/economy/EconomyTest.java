/*
 * Exercises BaseCore's Economy through its static balance calls on the flat-file saver and on the
 * SQL saver, through Java serialization of one Economy instance, and with a Vault economy
 * registered as a Bukkit service. Each test instance adds a player named Steve to the shared
 * TestServer. Tests that swap Economy.saver, the config's Saver.Type or the registered service put
 * them back in a finally block, so the tests after them still see the file saver and no Vault
 * provider.
 */
package me.pellenix.basecore.economy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import me.pellenix.basecore.BaseCore;
import me.pellenix.basecore.Main;
import me.pellenix.basecore.TestServer;
import me.pellenix.basecore.information.FlatFileSaver;
import me.pellenix.basecore.information.Saver;
import me.pellenix.basecore.information.sql.SQLSaver;
import net.milkbowl.vault.economy.MemoryEconomy;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.plugin.ServicePriority;
import org.junit.jupiter.api.Test;

class EconomyTest {
	final CraftPlayer player = TestServer.SERVER.addPlayer("Steve");

	/** Set 30, add 20, del 70; the balances seen after the first and the last. */
	double[] setAddDel() {
		Economy.setBalance(player, 30);
		Economy.addBalance(player, 20);
		double fifty = Economy.getBalance(player);
		// Deleting more than the balance is allowed: 50 - 70 leaves -20, with no floor at zero.
		Economy.delBalance(player, 70);
		return new double[] {fifty, Economy.getBalance(player)};
	}

	@Test
	void balancesOnTheFlatFileSaver() throws Exception {
		assertTrue(Economy.saver instanceof FlatFileSaver);
		assertEquals(0, Economy.getBalance(player));
		assertArrayEquals(new double[] {50, -20}, setAddDel());
	}

	@Test
	void balancesOnTheSqlSaver() throws Exception {
		TestServer.database();
		// Kept so the finally block can put the file saver back, whatever the assertions do.
		Saver file = Economy.saver;
		Main.getPlugin().getConfig().set("Saver.Type", "sql");
		try {
			// getDefaultSaver reads Saver.Type set just above, and it needs the database that
			// TestServer.database() prepared first.
			Economy.saver = BaseCore.getDefaultSaver("economy", Main.getPlugin());
			assertTrue(Economy.saver instanceof SQLSaver);
			assertEquals(0, Economy.getBalance(player));
			assertArrayEquals(new double[] {50, -20}, setAddDel());
		} finally {
			Main.getPlugin().getConfig().set("Saver.Type", "file");
			Economy.saver = file;
		}
	}

	@Test
	void anEconomyReadBackBySerialization() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// setBalance returns the Economy, so the call chains. Reading back 30 + 40 - 20 = 50
			// shows the balance survived serialization.
			out.writeObject(new Economy(player).setBalance(30));
		}
		Economy read = (Economy) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(50, read.addBalance(40).delBalance(20).getBalance());
	}

	@Test
	void vaultWhenTheServerHasAnEconomy() {
		MemoryEconomy vault = new MemoryEconomy();
		// useVault stays false until a Vault Economy service is registered, and it turns false
		// again once the service is unregistered.
		assertFalse(VaultEconomy.useVault());
		Bukkit.getServicesManager().register(net.milkbowl.vault.economy.Economy.class, vault, Main.getPlugin(), ServicePriority.Normal);
		try {
			assertTrue(VaultEconomy.useVault());
			vault.depositPlayer(player, 30);
			// With Vault in use, the 20 lands on the 30 deposited straight into Vault. The same 50
			// is also kept in Economy.saver under the player's UUID string.
			Economy.addBalance(player, 20);
			assertEquals(50, vault.getBalance(player));
			assertEquals(50, Economy.getBalance(player));
			assertEquals(50, Economy.saver.getDouble(player.getUniqueId().toString()));
		} finally {
			Bukkit.getServicesManager().unregister(vault);
		}
		assertFalse(VaultEconomy.useVault());
	}
}
