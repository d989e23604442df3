// Stand-in, not a Vault class: a small economy in memory that a test or a run registers as Vault's Economy provider.
package net.milkbowl.vault.economy;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.OfflinePlayer;

public class MemoryEconomy implements Economy {
	private final Map<UUID, Double> balances = new ConcurrentHashMap<>();

	@Override
	public double getBalance(OfflinePlayer player) {
		return balances.getOrDefault(player.getUniqueId(), 0.0);
	}

	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		double balance = balances.merge(player.getUniqueId(), -amount, Double::sum);
		return new EconomyResponse(amount, balance, EconomyResponse.ResponseType.SUCCESS, null);
	}

	@Override
	public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		double balance = balances.merge(player.getUniqueId(), amount, Double::sum);
		return new EconomyResponse(amount, balance, EconomyResponse.ResponseType.SUCCESS, null);
	}
}
