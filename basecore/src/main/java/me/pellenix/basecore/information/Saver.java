/*
 * Declares key-based storage: set stores any object under a string key, and typed getters read
 * values back. Economy keeps each balance here under the player's UUID string.
 */
package me.pellenix.basecore.information;

import java.util.List;

import org.json.simple.JSONObject;

public interface Saver {
	
	public void set(String key, Object data);
	
	public Object get(String key);
	
	public String getString(String key);
	
	public int getInt(String key);
	
	public double getDouble(String key);
	
	public boolean getBoolean(String key);
	
	public JSONObject getJSON(String key);
	
	public List<?> getList(String key);
	
	public List<String> getStringList(String key);
	
	public List<Double> getDoubleList(String key);
	
	public List<Integer> getIntegerList(String key);

	List<JSONObject> getJSONList(String key);

}
