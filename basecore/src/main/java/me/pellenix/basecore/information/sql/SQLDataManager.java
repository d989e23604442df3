package me.pellenix.basecore.information.sql;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Stores data per identify in a MySQL table, adding columns as needed.
 */
public class SQLDataManager{

	/**
	 * MySQL Database connected to.
	 */
	private MySQLDataBase database = null;
	
	/**
	 * Connection to database.
	 */
	private Connection c;
	
	/**
	 * Name of the table.
	 */
	private String tableName;
	
	/**
	 * Constructor of SQLDataManager Class. 
	 * @param database MySQL Database to connect to.
	 * @param tableName Name of the table of the database.
	 * @throws IOException
	 * @throws SQLException
	 * @throws ClassNotFoundException
	 */
	public SQLDataManager(MySQLDataBase database, String tableName) throws IOException, SQLException, ClassNotFoundException {
		this.database = database;
		this.tableName = tableName;
		// One connection is opened here and reused by every later call.
		c = database.openConnection();
		Statement statement = c.createStatement();
		// The table starts with only ID and IDENTIFY. All other columns are added on demand by
		// setPlayerData.
		statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + tableName + "(ID int NOT NULL AUTO_INCREMENT, IDENTIFY varchar(255) NOT NULL, PRIMARY KEY (ID));");
		statement.close();
	}
	
	/**
	 * Inits the part of the table clearly for specified selection.
	 * @param uuid Part that the data will be appear.
	 */
	public void initValuesOf(String uuid) {
		// IDENTIFY is not unique, so calling this twice inserts duplicate rows. Check
		// valuesInited first.
		try (PreparedStatement statement = c.prepareStatement("INSERT INTO " + this.tableName + "(IDENTIFY) VALUES(?);")) {
			statement.setString(1, uuid);
			statement.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true if the given selection created before.
	 * @param uuid Selection to check.
	 * @return True if the specified value was created before.
	 */
	public boolean valuesInited(String uuid) {
		try (PreparedStatement statement = c.prepareStatement("SELECT * FROM " + this.tableName + " WHERE IDENTIFY = ?;")) {
			statement.setString(1, uuid);
			ResultSet res = statement.executeQuery();
			return res.next();
		} catch (SQLException e) {
			// A database error is reported the same way as a missing row.
			return false;
		}
	}
	
	/**
	 * Sets the given path and value to the specified part of the table.
	 * @param player Name of the identify.
	 * @param path Path of the data.
	 * @param data Data to be saved.
	 */
	public void setString(String player, String path, String data) {
		setPlayerData(player, path, data, ObjType.STRING);
	}
	
	public void setInt(String player, String path, int data) {
		setPlayerData(player, path, data, ObjType.INTEGER);
	}
	
	public void setDouble(String player, String path, double data) {
		setPlayerData(player, path, data, ObjType.FLOAT);
	}
	
	public String getString(String player, String path) {
		return (String)getPlayerData(player, path);
	}
	
	public int getInt(String player, String path) {
		return (Integer)getPlayerData(player, path);
	}
	
	public double getDouble(String player, String path) {
		return ((Number) getPlayerData(player, path)).doubleValue();
	}
	
	/**
	 * Check if the given path is listed before.
	 * @param player Name of the identify.
	 * @param path Path to be searched for.
	 * @return If there was already data in path.
	 */
	public boolean containsPath(String player, String path) {
		return getPlayerData(player, path) != null;
	}
	
	/**
	 * Sets to the specified location, adding the column if it is missing.
	 * @param s Identify which the data will be added to.
	 * @param key Column of the data.
	 * @param value Data to add.
	 * @param type Value type of the data.
	 */
	protected void setPlayerData(String s, String key, Object value, ObjType type) {
		try {
			DatabaseMetaData md = c.getMetaData();
			// The column is created only if metadata does not list it. Its SQL type comes from the
			// first type it is written with.
			ResultSet rs = md.getColumns(null, null, tableName, key);
			if (!rs.next()) {
			    Statement statement = c.createStatement();
			    String sql = "ALTER TABLE " + tableName + " ADD " + quoteIdentifier(key) + " ";
			    switch(type) {
				    case STRING:
				    	sql += "varchar(255)";
				    	break;
				    case INTEGER:
				    	sql += "int";
				    	break;
				    case FLOAT:
					    sql += "float";
					    break;
					default:
						break;
			    }
			    sql += ";";
			    statement.executeUpdate(sql);
			    statement.close();
			}
			rs.close();
			// The update runs at once on the caller's thread, so a read made right after a set sees
			// the new value.
			try (PreparedStatement statement = c.prepareStatement("UPDATE " + tableName + " SET " + quoteIdentifier(key) + "=? WHERE IDENTIFY=?;")) {
				// Every value is bound as a string, and the column's type determines how
				// it gets converted.
				statement.setString(1, value.toString());
				statement.setString(2, s);
				statement.executeUpdate();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Gets the value in the spesified path
	 * @param s Identify which the data will be added to.
	 * @param key Path
	 * @return Found value.
	 */
	protected Object getPlayerData(String s, String key) {
		try (PreparedStatement statement = c.prepareStatement("SELECT * FROM " + this.tableName + " WHERE IDENTIFY = ?;")) {
			statement.setString(1, s);
			ResultSet res = statement.executeQuery();
			// With no matching row, getObject throws. That exception is caught and the method
			// returns null.
			res.next();
			return res.getObject(key);
		} catch (SQLException e) {
			return null;
		}
	}
	
	public JSONObject getJSON(String p, String path) {
		JSONParser parser = new JSONParser();
		try {
			// Returns null if nothing is stored there or the stored text is not valid JSON.
			String text = getString(p, path);
			return text == null ? null : (JSONObject) parser.parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
	
	public void setJSON(String p, String path, JSONObject object) {
		setString(p, path, object.toString());
	}
	
	private enum ObjType {
		STRING, INTEGER, FLOAT;
	}
	
	/**
	 * Quotes a column name as a MySQL identifier.
	 * @param name Column name.
	 * @return Quoted identifier.
	 */
	private static String quoteIdentifier(String name) {
		// Embedded backticks are doubled. For example, a`b becomes `a``b`.
		return "`" + name.replace("`", "``") + "`";
	}
	
}
