package me.pellenix.basecore.information;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.pellenix.basecore.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * A Saver in one YAML file, written on every set. JSON objects are kept as their text.
 */
public class FlatFileSaver implements Saver {

	/** The types the file holds as they are. */
	private static final List<Class<?>> HELD = Arrays.asList(String.class, Boolean.class, Integer.class, Long.class,
			Double.class, Float.class);

	private final File file;

	private final YamlConfiguration config;

	/**
	 * @param file File to read from and write to; read now if it exists.
	 */
	public FlatFileSaver(File file) {
		this.file = file;
		this.config = YamlConfiguration.loadConfiguration(file);
	}

	@Override
	public void set(String key, Object data) {
		Object value = stored(data);
		if (value == null && data != null) {
			Main.getMessageCore().sendDefault("CantSaveType", Bukkit.getConsoleSender());
			return;
		}
		config.set(key, value);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The value as the file holds it: JSON as its text, a list item by item.
	 * @return null for a type the file cannot hold.
	 */
	private static Object stored(Object data) {
		if (data instanceof JSONObject) return ((JSONObject) data).toJSONString();
		if (data == null || HELD.contains(data.getClass())) return data;
		if (!(data instanceof List)) return null;
		List<Object> list = new ArrayList<>();
		for (Object item : (List<?>) data) {
			Object value = stored(item);
			if (value == null) return null;
			list.add(value);
		}
		return list;
	}

	/**
	 * @return The JSON object of the text, or null when it is none.
	 */
	private static JSONObject parse(String text) {
		try {
			return text == null ? null : (JSONObject) new JSONParser().parse(text);
		} catch (ParseException | ClassCastException e) {
			return null;
		}
	}

	@Override
	public Object get(String key) {
		return config.get(key);
	}

	@Override
	public String getString(String key) {
		return config.getString(key);
	}

	@Override
	public int getInt(String key) {
		return config.getInt(key);
	}

	@Override
	public double getDouble(String key) {
		return config.getDouble(key);
	}

	@Override
	public boolean getBoolean(String key) {
		return config.getBoolean(key);
	}

	@Override
	public JSONObject getJSON(String key) {
		return parse(config.getString(key));
	}

	@Override
	public List<?> getList(String key) {
		return config.getList(key);
	}

	@Override
	public List<String> getStringList(String key) {
		return config.getStringList(key);
	}

	@Override
	public List<Double> getDoubleList(String key) {
		return config.getDoubleList(key);
	}

	@Override
	public List<Integer> getIntegerList(String key) {
		return config.getIntegerList(key);
	}

	@Override
	public List<JSONObject> getJSONList(String key) {
		List<JSONObject> list = new ArrayList<>();
		for (String text : config.getStringList(key)) {
			JSONObject object = parse(text);
			if (object != null) list.add(object);
		}
		return list;
	}
}
