// Stand-in for the server: Bukkit's PluginCommand, a command that a plug-in declares in its plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public final class PluginCommand extends Command {
	private final JavaPlugin owningPlugin;

	public PluginCommand(String name, JavaPlugin owner) {
		super(name);
		this.owningPlugin = owner;
	}

	/** Hands the command to the plug-in; when it answers false, the sender gets the usage, "<command>" made the label. */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		boolean success = owningPlugin.onCommand(sender, this, commandLabel, args);
		if (!success && usageMessage.length() > 0) {
			for (String line : usageMessage.replace("<command>", commandLabel).split("\n")) sender.sendMessage(line);
		}
		return success;
	}
}
