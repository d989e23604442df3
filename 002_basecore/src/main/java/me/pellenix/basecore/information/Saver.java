package me.pellenix.basecore.information;

import java.util.List;

import org.json.simple.JSONObject;

/**
 * Stores values under a path and reads them back as typed values or typed lists.
 */
public interface Saver {
	void set(final String path, final Object object);
	
	Object get(final String path);
	String getString(final String path);
	int getInt(final String path);
	double getDouble(final String path);
	boolean getBoolean(final String path);
	List<?> getList(final String path);
	List<String> getStringList(final String path);
	List<Double> getDoubleList(final String path);
	List<Integer> getIntegerList(final String path);
	List<JSONObject> getJSONList(final String path);
}
