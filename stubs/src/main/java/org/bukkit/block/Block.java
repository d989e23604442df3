// Stand-in for the server: Bukkit's Block, only what BaseCore calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();
}
