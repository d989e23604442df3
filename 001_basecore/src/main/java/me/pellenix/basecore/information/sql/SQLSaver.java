package me.pellenix.basecore.information.sql;

import java.util.ArrayList;
import java.util.List;

import me.pellenix.basecore.Main;
import me.pellenix.basecore.information.Saver;

import org.bukkit.Bukkit;
import org.json.simple.JSONObject;

/**
 * A Saver over an SQLDataManager: each key is its own row, and each type SQLDataManager holds has its own
 * column. It holds no booleans nor lists, so their getters give false and empty lists. A write lands about two
 * ticks after set.
 */
public class SQLSaver implements Saver {

	private static final String STRING = "string";

	private static final String INT = "int";

	private static final String DOUBLE = "double";

	private static final String JSON = "json";

	private final SQLDataManager manager;

	public SQLSaver(SQLDataManager manager) {
		this.manager = manager;
	}

	@Override
	public void set(String key, Object data) {
		if (!(data instanceof String || data instanceof Integer || data instanceof Double || data instanceof JSONObject)) {
			Main.getMessageCore().sendDefault("CantSaveType", Bukkit.getConsoleSender());
			return;
		}
		if (!manager.valuesInited(key)) manager.initValuesOf(key);
		if (data instanceof String) manager.setString(key, STRING, (String) data);
		else if (data instanceof Integer) manager.setInt(key, INT, (Integer) data);
		else if (data instanceof Double) manager.setDouble(key, DOUBLE, (Double) data);
		else manager.setJSON(key, JSON, (JSONObject) data);
	}

	/**
	 * @return The key's value from the first column that holds one.
	 */
	@Override
	public Object get(String key) {
		if (manager.containsPath(key, STRING)) return getString(key);
		if (manager.containsPath(key, INT)) return getInt(key);
		if (manager.containsPath(key, DOUBLE)) return getDouble(key);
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
		return false;
	}

	@Override
	public JSONObject getJSON(String key) {
		return manager.containsPath(key, JSON) ? manager.getJSON(key, JSON) : null;
	}

	@Override
	public List<?> getList(String key) {
		return null;
	}

	@Override
	public List<String> getStringList(String key) {
		return new ArrayList<>();
	}

	@Override
	public List<Double> getDoubleList(String key) {
		return new ArrayList<>();
	}

	@Override
	public List<Integer> getIntegerList(String key) {
		return new ArrayList<>();
	}

	@Override
	public List<JSONObject> getJSONList(String key) {
		return new ArrayList<>();
	}
}
