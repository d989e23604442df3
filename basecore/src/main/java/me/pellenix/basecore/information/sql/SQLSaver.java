package me.pellenix.basecore.information.sql;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import me.pellenix.basecore.Main;
import me.pellenix.basecore.information.Saver;

import org.bukkit.Bukkit;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * A Saver over an SQLDataManager: each key is its own row, and each type SQLDataManager holds has its own
 * column. Booleans are kept as their text, and lists as JSON text (a JSONArray) whose items are of the types held.
 * A write lands before set returns.
 */
public class SQLSaver implements Saver {

	private static final String STRING = "string";

	private static final String INT = "int";

	private static final String DOUBLE = "double";

	private static final String JSON = "json";

	private static final String BOOLEAN = "boolean";

	private static final String LIST = "list";

	private final SQLDataManager manager;

	public SQLSaver(SQLDataManager manager) {
		this.manager = manager;
	}

	@Override
	public void set(String key, Object data) {
		if (!holds(data)) {
			Main.getMessageCore().sendDefault("CantSaveType", Bukkit.getConsoleSender());
			return;
		}
		if (!manager.valuesInited(key)) manager.initValuesOf(key);
		if (data instanceof String) manager.setString(key, STRING, (String) data);
		else if (data instanceof Integer) manager.setInt(key, INT, (Integer) data);
		else if (data instanceof Double) manager.setDouble(key, DOUBLE, (Double) data);
		else if (data instanceof Boolean) manager.setString(key, BOOLEAN, data.toString());
		else if (data instanceof List) manager.setString(key, LIST, JSONArray.toJSONString((List<?>) data));
		else manager.setJSON(key, JSON, (JSONObject) data);
	}

	/**
	 * @return Whether the value is of a type held, or a list of such values.
	 */
	private static boolean holds(Object data) {
		if (!(data instanceof List)) return data instanceof String || data instanceof Integer || data instanceof Double
				|| data instanceof Boolean || data instanceof JSONObject;
		for (Object item : (List<?>) data) {
			if (!holds(item)) return false;
		}
		return true;
	}

	/**
	 * @return The key's value from the first column that holds one.
	 */
	@Override
	public Object get(String key) {
		if (manager.containsPath(key, STRING)) return getString(key);
		if (manager.containsPath(key, INT)) return getInt(key);
		if (manager.containsPath(key, DOUBLE)) return getDouble(key);
		if (manager.containsPath(key, BOOLEAN)) return getBoolean(key);
		if (manager.containsPath(key, LIST)) return getList(key);
		return getJSON(key);
	}

	@Override
	public String getString(String key) {
		return manager.getString(key, STRING);
	}

	@Override
	public int getInt(String key) {
		return manager.containsPath(key, INT) ? manager.getInt(key, INT) : 0;
	}

	@Override
	public double getDouble(String key) {
		return manager.containsPath(key, DOUBLE) ? manager.getDouble(key, DOUBLE) : 0;
	}

	@Override
	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(manager.getString(key, BOOLEAN));
	}

	@Override
	public JSONObject getJSON(String key) {
		return manager.containsPath(key, JSON) ? manager.getJSON(key, JSON) : null;
	}

	@Override
	public List<?> getList(String key) {
		String text = manager.getString(key, LIST);
		try {
			return text == null ? null : (JSONArray) new JSONParser().parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	@Override
	public List<String> getStringList(String key) {
		return items(key, item -> item instanceof String ? (String) item : null);
	}

	@Override
	public List<Double> getDoubleList(String key) {
		return items(key, item -> item instanceof Number ? ((Number) item).doubleValue() : null);
	}

	@Override
	public List<Integer> getIntegerList(String key) {
		return items(key, item -> item instanceof Number ? ((Number) item).intValue() : null);
	}

	@Override
	public List<JSONObject> getJSONList(String key) {
		return items(key, item -> item instanceof JSONObject ? (JSONObject) item : null);
	}

	/**
	 * @return The stored list's items that convert to the getter's type; an empty list when there is none.
	 */
	private <T> List<T> items(String key, Function<Object, T> convert) {
		List<T> items = new ArrayList<>();
		List<?> list = getList(key);
		if (list != null) for (Object item : list) {
			T value = convert.apply(item);
			if (value != null) items.add(value);
		}
		return items;
	}
}
