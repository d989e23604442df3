/*
 * Linear-scan helpers for reverse map lookup and collection overlap tests.
 */
package me.pellenix.basecore.utils;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public class JavaUtils {
	/**
	 * With duplicate values, the first entry in the map's iteration order wins.
	 */
	public static <T, E> T getKeyByValue(final Map<T, E> map, final E value) {
		for (final Map.Entry<T, E> entry : map.entrySet()) {
			if (Objects.equals(value, entry.getValue())) return entry.getKey();
		}
		// Null also comes back when the matching key is null.
		return null;
	}
	public static boolean containsAny(final Collection<?> collection, final Collection<?> others) {
		for (final Object element : collection) if (others.contains(element)) return true;
		return false;
	}
}
