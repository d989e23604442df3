// Stand-in for the server: Bukkit's FileConfiguration, values under dotted paths, nested sections as maps.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Holds values in nested LinkedHashMaps read by dotted path, with no defaults and with sections
 * handed out as raw maps, where Bukkit gives ConfigurationSection objects.
 */
public abstract class FileConfiguration {
	protected final Map<String, Object> map = new LinkedHashMap<>();

	public abstract String saveToString();

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The empty path gives null here, while Bukkit returns the root section.
	 */
	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) return null;
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	/** Stores the value at the path, making the sections on the way; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null) return;
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if (value == null) section.remove(keys[keys.length - 1]);
		else section.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	/** The list at the path, or null. */
	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	public List<String> getStringList(String path) {
		return getList(path, item -> item instanceof String || item instanceof Number || item instanceof Boolean
				|| item instanceof Character ? String.valueOf(item) : null);
	}

	/**
	 * Character items are left out here, while Bukkit turns each into its char code.
	 */
	public List<Integer> getIntegerList(String path) {
		return getList(path, item -> item instanceof Number ? ((Number) item).intValue()
				: item instanceof String ? Integer.valueOf((String) item) : null);
	}

	public List<Double> getDoubleList(String path) {
		return getList(path, item -> item instanceof Number ? ((Number) item).doubleValue()
				: item instanceof String ? Double.valueOf((String) item) : null);
	}

	/** The items of the list at the path that convert; an empty list when there is none. */
	private <T> List<T> getList(String path, Function<Object, T> convert) {
		List<T> result = new ArrayList<>();
		List<?> list = getList(path);
		if (list == null) return result;
		for (Object item : list) {
			try {
				T value = convert.apply(item);
				if (value != null) result.add(value);
			} catch (NumberFormatException e) {
				// Not a number: left out, as Bukkit does.
			}
		}
		return result;
	}
}
