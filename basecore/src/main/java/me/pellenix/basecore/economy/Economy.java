package me.pellenix.basecore.economy;

import java.io.Serializable;
import java.util.UUID;

import me.pellenix.basecore.BaseCore;
import me.pellenix.basecore.Main;
import me.pellenix.basecore.information.Saver;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

/**
 * Only the UUID is serialized. The player reference is transient and is looked up again from the
 * UUID in getPlayer.
 */
public class Economy implements Serializable{
	
	/**
	 * Auto-generated UID.
	 */
	private static final long serialVersionUID = 1752436673097757486L;
	
	/**
	 * Normal Saver.
	 */
	protected static Saver saver = BaseCore.getDefaultSaver("economy", Main.getPlugin());
	
	/**
	 * Player's uuid.
	 */
	private UUID uuid;
	
	/**
	 * Player himself.
	 */
	private transient OfflinePlayer p;
	
	/**
	 * Constructor.
	 */
	public Economy(OfflinePlayer p) {
		this.p = p;
		this.uuid = p.getUniqueId();
	}
	
	/**
	 * Returns amount of money the player has now.
	 * @return Amount of money the player owns.
	 */
	public double getBalance() {
		return Economy.getBalance(getPlayer());
	}
	
	/**
	 * Sets amount of money the player should have.
	 * @param i Amount of money to set.
	 * @return Instance of Economy for method chaining.
	 */
	public Economy setBalance(double i) {
		Economy.setBalance(getPlayer(), i);
		return this;
	}
	
	/**
	 * Adds money to player's account.
	 * @param i Addition of money.
	 * @return Instance of Economy for method chaining.
	 */
	public Economy addBalance(double i) {
		Economy.addBalance(getPlayer(), i);
		return this;
	}
	
	/**
	 * Withdrawal money from player's account.
	 * @param i Amount of money to withdraw
	 * @return Instance of Economy for method chaining
	 */
	public Economy delBalance(double i) {
		Economy.delBalance(getPlayer(), i);
		return this;
	}
	
	/**
	 * Returns the account owner.
	 * @return Owner of the account.
	 */
	public OfflinePlayer getPlayer() {
		// After deserialization the transient player is null, so it is rebuilt from the stored
		// UUID.
		if(this.p == null) {
			this.p = Bukkit.getOfflinePlayer(uuid);
		}
		return this.p;
	}
	
	/**
	 * Returns the given player's balance.
	 * @param p Player whose balance you want to know.
	 * @return Player's balance.
	 */
	public static double getBalance(OfflinePlayer p) {
		// When Vault is in use its balance takes precedence and the local saver is not read.
		if(VaultEconomy.useVault()) {
			return VaultEconomy.getVaultEconomy().getBalance(p);
		}
		return saver.getDouble(p.getUniqueId().toString());
	}
	
	/**
	 * Sets the given player's balance.
	 * @param p Player whose account will be edited.
	 * @param i Amount of money to set.
	 */
	public static void setBalance(OfflinePlayer p, double i) {
		// Vault offers no direct set, so the whole current balance is withdrawn and then the
		// target amount is deposited. For example, 30 becomes 50 by withdrawing 30 and depositing
		// 50.
		if(VaultEconomy.useVault()) {
			VaultEconomy.getVaultEconomy().withdrawPlayer(p, Economy.getBalance(p));
			VaultEconomy.getVaultEconomy().depositPlayer(p, i);
		}
		// The local saver is written even when Vault is used.
		saver.set(p.getUniqueId().toString(), i);
	}
	
	/**
	 * Adds the given money to the player's balance.
	 * @param p Player whose account will be edited.
	 * @param i Amount of money to add to player's account.
	 */
	public static void addBalance(OfflinePlayer p, double i) {
		// This reads and then writes, with no locking, so concurrent calls for the same player can
		// overwrite each other.
		Economy.setBalance(p, Economy.getBalance(p) + i);
	}
	
	/**
	 * Withdrawals money from player's balance.
	 * @param p Player whose account will be edited.
	 * @param i Amount of money to withdraw from player's balance.
	 */
	public static void delBalance(OfflinePlayer p, double i) {
		// No lower bound is applied here. Withdrawing 20 from 5 stores -15.
		Economy.setBalance(p, Economy.getBalance(p) - i);
	}
	
}
