package me.pellenix.basecore.utils.reflection;

import java.lang.reflect.InvocationTargetException;

import me.pellenix.basecore.general.Parameter;

import org.bukkit.Bukkit;

public class NMSUtils {
	public static String getVersion() {
		// Takes the fourth dot-separated segment of the server class's package name. It throws if
		// the package has fewer than four segments.
		return Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
	}

	public static Class<?> getNMS(final String nms) {
		return ClassUtils.getClass("net.minecraft.server." + NMSUtils.getVersion() + "." + nms);
	}
	public static Class<?> getNMSArray(final String nms) {
		return ClassUtils.getArrayClass("net.minecraft.server." + NMSUtils.getVersion() + "." + nms);
	}
	public static Class<?> getOBC(final String obc) {
		return ClassUtils.getClass("org.bukkit.craftbukkit." + NMSUtils.getVersion() + "." + obc);
	}

	/**
	 * Calls the object's getHandle. If that fails, it prints the trace and returns null.
	 */
	public static Object asNMSObject(final Object obj) {
		try {
			return obj.getClass().getMethod("getHandle").invoke(obj);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Object getNMSChatComponent(final String msg) {
		// Escape backslashes and quotes so the message stays a single JSON string value
		final String text = msg == null ? null : msg.replace("\\", "\\\\").replace("\"", "\\\"");
		// A null message is joined as the word null, giving {"text":"null"}.
		// With no top-level ChatSerializer, it is reached through IChatBaseComponent instead. Both
		// paths pass the same JSON to a.
		if (NMSUtils.getNMS("ChatSerializer") == null) return ClassUtils.getFullDeclaredObject(NMSUtils.getNMS("IChatBaseComponent"), null, "ChatSerializer.a(*)", new Parameter("{\"text\":\"" + text + "\"}"));
		return ClassUtils.invokeDeclaredMethod(NMSUtils.getNMS("ChatSerializer"), null, "a", new Parameter("{\"text\":\"" + text + "\"}"));
	}
}
