/*
 * Checks NMSUtils' reflective lookups against the v1_12_R1 server classes: the version, classes by
 * short name with null for unknown names, a CraftBukkit object's handle, and text turned into a
 * chat component.
 */
package me.pellenix.basecore.utils.reflection;

import static org.junit.jupiter.api.Assertions.*;

import me.pellenix.basecore.TestServer;
import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.IChatBaseComponent;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class NMSUtilsTest {
	final CraftPlayer player = TestServer.SERVER.addPlayer("Steve");

	@Test
	void versionAndClassesByShortName() {
		assertEquals("v1_12_R1", NMSUtils.getVersion());
		assertSame(EntityPlayer.class, NMSUtils.getNMS("EntityPlayer"));
		assertSame(EntityPlayer[].class, NMSUtils.getNMSArray("EntityPlayer"));
		assertSame(CraftPlayer.class, NMSUtils.getOBC("entity.CraftPlayer"));
		assertNull(NMSUtils.getNMS("Nothing"));
		assertNull(NMSUtils.getNMSArray("Nothing"));
		assertNull(NMSUtils.getOBC("Nothing"));
	}

	@Test
	void asNMSObjectGivesTheHandle() {
		assertSame(player.getHandle(), NMSUtils.asNMSObject(player));
		assertNull(NMSUtils.asNMSObject("no handle"));
	}

	@Test
	void chatComponentKeepsQuotes() {
		// Quotes in the text must survive the JSON that the component is built from.
		assertEquals("Hi \"you\"", ((IChatBaseComponent) NMSUtils.getNMSChatComponent("Hi \"you\"")).getText());
	}
}
