package me.pellenix.basecore.economy;

import me.pellenix.basecore.utils.reflection.ClassUtils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Vault's economy, when the server has one.
 */
public class VaultEconomy {

	/**
	 * @return true when the server has Vault with an economy registered in its services manager.
	 */
	public static boolean useVault() {
		return ClassUtils.getClass("net.milkbowl.vault.economy.Economy") != null && getVaultEconomy() != null;
	}

	/**
	 * @return Vault's registered economy, or null.
	 */
	public static net.milkbowl.vault.economy.Economy getVaultEconomy() {
		RegisteredServiceProvider<net.milkbowl.vault.economy.Economy> provider = Bukkit.getServicesManager()
				.getRegistration(net.milkbowl.vault.economy.Economy.class);
		return provider == null ? null : provider.getProvider();
	}
}
